/*
 * Builds the search result screen's binding from the inflated layout and acts as a container for
 * three included bindings. It forwards invalidation, pending checks, lifecycle owner and rebind
 * execution to each of them. The constructor maps the view tree once into a five-slot array and
 * hands the typed slots to the base class. Only then does it register the includes and start the
 * first bind. Dirty bits are set by invalidateAll and the include change handlers under the
 * object's lock, and are cleared by executeBindings, which does no view work of its own.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.BR;
import com.zalsabex.mall.R;

/**
 * Binds the goods result screen. No variables; the three includes are direct children of the root,
 * in this order.
 */
public class ActivitySearchGoodsResultListBindingImpl extends ActivitySearchGoodsResultListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: 0 the root, 1 to 3 the includes, 4 the sort bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the root, and its includes, matched by tag name, fill slots 1, 2 and 3 with
        // the bindings for those three layouts; these positions must match the casts in the
        // private constructor.
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title", "normal_search_layout", "layout_normal_list"},
            new int[] {1, 2, 3},
            new int[] {R.layout.normal_layout_title, R.layout.normal_search_layout, R.layout.layout_normal_list});
        sViewsWithIds = new SparseIntArray();
        // rank_view is found by id rather than through an include, so mapBindings stores the plain
        // view in slot 4.
        sViewsWithIds.put(R.id.rank_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchGoodsResultListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchGoodsResultListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of local observable fields, ids 0 to 2, which onFieldChange maps to the
        // three includes.
        super(bindingComponent, root, 3
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[1]
            , (com.zalsabex.mall.databinding.NormalSearchLayoutBinding) bindings[2]
            , (com.zalsabex.mall.databinding.LayoutNormalListBinding) bindings[3]
            , (com.zalsabex.mall.business.search.view.SalesPriceFiltrateRankView) bindings[4]
            );
        // The include fields are only assigned inside the super call, so registering them as
        // contained bindings has to come after it.
        setContainedBinding(this.include);
        setContainedBinding(this.includeSearch);
        setContainedBinding(this.listLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used, and setRootTag then stores
        // this binding on the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3, the full-rebind bit, is set here, because each include keeps its
                // own flags and is invalidated separately below.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        includeSearch.invalidateAll();
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, so callers need only check the outer
        // binding.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to each include lets LiveData bound inside them observe the same
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets its own bit only for a whole-object change (BR._all); any other field id
        // returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSearch((com.zalsabex.mall.databinding.NormalSearchLayoutBinding) object, fieldId);
            case 2 :
                return onChangeListLayout((com.zalsabex.mall.databinding.LayoutNormalListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSearch(com.zalsabex.mall.databinding.NormalSearchLayoutBinding IncludeSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListLayout(com.zalsabex.mall.databinding.LayoutNormalListBinding ListLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The cleared bits are not read, so every pass binds all three includes, in field
            // order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(includeSearch);
        executeBindingsOn(listLayout);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeSearch
        flag 2 (0x4L): listLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
