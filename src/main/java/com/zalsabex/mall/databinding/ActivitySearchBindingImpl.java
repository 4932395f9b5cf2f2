/*
 * Turns an inflated keyword-search layout into an ActivitySearchBinding holding three id-bearing
 * views and two include bindings, the title bar and the search bar. mapBindings fills a 7-slot
 * array from sIncludes and sViewsWithIds. The private constructor casts each slot, adopts both
 * includes and clears the tags of the root and the search row. Dirty bits 0 and 1 mark a whole
 * change in the title or search include and bit 2 the whole layout. Invalidation, pending checks,
 * lifecycle owner and execution each handle the title include before the search include.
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
 * Binds the keyword screen. No variables. The search bar include sits in the row tagged
 * binding_1, so it is listed under slot 1.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 the root, 1 the search row, 2 and 3 the includes, 4 to 6 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The first argument is the slot of the view holding the include: the title include sits
        // in the root at slot 0, and its binding goes to slot 2.
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {2},
            new int[] {R.layout.normal_layout_title});
        // The search include instead sits inside the row at slot 1, and its binding goes to slot
        // 3.
        sIncludes.setIncludes(1,
            new String[] {"normal_search_layout"},
            new int[] {3},
            new int[] {R.layout.normal_search_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.tv_clear_history, 5);
        sViewsWithIds.put(R.id.fl_history, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields, the two includes, which onFieldChange knows as 0
        // and 1. Arguments follow field order, so flHistory from slot 6 comes first and tvSearch
        // from slot 4 last.
        super(bindingComponent, root, 2
            , (com.zalsabex.mall.business.search.view.CustomFloatLayout) bindings[6]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[2]
            , (com.zalsabex.mall.databinding.NormalSearchLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        setContainedBinding(this.include);
        setContainedBinding(this.includeSearch);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The search row is also cleared of its layout tag, after mapBindings used it to place the
        // search include.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the whole-layout bit; bits 0 and 1 stay clear until an include reports
                // a change.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        // Each include is checked in turn. With mDirtyFlags at 0 and no pending title change, a
        // pending search-bar change alone still returns true.
        if (includeSearch.hasPendingBindings()) {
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
        include.setLifecycleOwner(lifecycleOwner);
        includeSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSearch((com.zalsabex.mall.databinding.NormalSearchLayoutBinding) object, fieldId);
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
                    // Bit 1 rather than bit 0, so the flags show which include changed; both
                    // handlers return true to schedule a rebind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title include's bindings, then the search bar's, after the own flags are
        // cleared.
        executeBindingsOn(include);
        executeBindingsOn(includeSearch);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeSearch
        flag 2 (0x4L): null
    flag mapping end*/
}
