/*
 * Concrete binding for the list layout, which locates its views once, treats the title and list
 * includes as child bindings and tracks pending work in a bitmask. mapBindings fills a five-slot
 * array from the static tables. The constructor casts those slots into the base fields and calls
 * invalidateAll to mark everything dirty and schedule a rebind. A child's whole-object change sets
 * its bit, and executeBindings clears the mask and runs the two children, which hold all the
 * binding work.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.BR;
import com.zalsabex.mall.R;

public class ActivityNormalListBindingImpl extends ActivityNormalListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes under the root in slot 0 go to slots 1 and 2, while tv_date and bt_sure
        // take slots 3 and 4.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title", "layout_normal_list"},
            new int[] {1, 2},
            new int[] {R.layout.normal_layout_title,
                R.layout.layout_normal_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.bt_sure, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNormalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNormalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the alphabetical parameters: btSure comes from slot
        // 4, include from 1, listLayout from 2 and tvDate from 3, as set in the static block.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[1]
            , (com.zalsabex.mall.databinding.LayoutNormalListBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.include);
        // Marking listLayout as contained routes its rebind requests through this binding.
        setContainedBinding(this.listLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A fresh binding starts with all bits set, and this leaves just bit 2, so the
                // mask is 0x4 before the first rebind.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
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
        if (include.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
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
        // Passing the owner down lets observables inside both children follow the same lifecycle.
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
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
    private boolean onChangeListLayout(com.zalsabex.mall.databinding.LayoutNormalListBinding ListLayout, int fieldId) {
        // Only BR._all sets bit 1. For example, after invalidateAll a list change turns the mask
        // 0x4 into 0x6.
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
            // Clearing first means a change raised while the children bind sets a new bit rather
            // than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
        executeBindingsOn(listLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): listLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
