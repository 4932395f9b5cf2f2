/*
 * Concrete binding for the indicator layout, which finds its views once, wires the two included
 * bindings as children and keeps a bitmask of pending work. The static tables tell mapBindings
 * where each view lands in a five-slot array, and the constructor casts those slots into the base
 * fields. It then calls invalidateAll, which marks this binding dirty, invalidates both children
 * and schedules a rebind. A child change sets that child's bit, and executeBindings clears the
 * mask and runs each child's bindings, since this layout binds nothing of its own.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.BR;
import com.zalsabex.mall.R;

public class ActivityNormalIndicatorBindingImpl extends ActivityNormalIndicatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the root ConstraintLayout, and its two include tags fill slots 1 and 2. The
        // views with ids magicIndicator and view_pager take slots 3 and 4, which makes the five
        // slots sized above.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title", "normal_search_layout"},
            new int[] {1, 2},
            new int[] {R.layout.normal_layout_title,
                R.layout.normal_search_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magicIndicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNormalIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNormalIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the local field table and matches the two ids handled in onFieldChange. The
        // slot numbers cast here must agree with the tables in the static block.
        super(bindingComponent, root, 2
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[1]
            , (com.zalsabex.mall.databinding.NormalSearchLayoutBinding) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Marking each include as contained routes a rebind request from the child through this
        // binding.
        setContainedBinding(this.include);
        setContainedBinding(this.includeSearch);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 2, the whole-layout flag. A fresh binding's all-ones start value
                // becomes 0x4 here.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask under the lock first and then asks each child, so a pending
            // change anywhere below counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and drops the value, because no field here stores a variable.
        return true;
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
        // Only a whole-object change of the child marks it dirty. Any other field id returns false
        // and causes no rebind.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives while they
            // bind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(includeSearch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeSearch
        flag 2 (0x4L): null
    flag mapping end*/
}
