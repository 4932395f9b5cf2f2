/*
 * Concrete binding for the classify fragment. It maps four id'd views and the root into a six-slot
 * array and embeds the title layout as a child binding at slot 1. Invalidation, pending checks,
 * the lifecycle owner and rebinding are all forwarded to that child. Its own dirty bits are 0x1,
 * set when the child reports a change, and 0x2 for full invalidation. With no expressions of its
 * own, executeBindings just clears the bits and rebinds the child.
 */
package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;
import com.elnoro.baselib.databinding.NormalLayoutTitleBinding;

public class FragmentClassifyBindingImpl extends FragmentClassifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 the included title binding, and 2 to 5 the
        // views keyed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"normal_layout_title"}
            , new int[] {1}
            , new int[] {com.zalsabex.mall.R.layout.normal_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabbar, 2);
        sViewsWithIds.put(R.id.rv_left, 3);
        sViewsWithIds.put(R.id.view_v_line, 4);
        sViewsWithIds.put(R.id.rv_right, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts fully set so the binding counts as pending until invalidateAll narrows the flags to
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved for the included title binding, which reports
        // changes as local field 0.
        super(bindingComponent, root, 1
            , (NormalLayoutTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Links the title binding to this one, so its changes arrive through onFieldChange and its
        // execution is driven from executeBindings.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, and also invalidates the child so both rebind
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the title binding has work outstanding.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so any id returns true without anything being stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the title binding so both observe under one
        // lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(NormalLayoutTitleBinding include, int fieldId) {
        // Field id 0 is the catch-all change id; it marks 0x1 and returns true so the base class
        // requests a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here reads the flags, so clearing them is all this binding's own pass needs
            // before the child is rebound.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
}
