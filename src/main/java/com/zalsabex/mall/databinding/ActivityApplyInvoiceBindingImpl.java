/*
 * Connects the invoice layout's views to the fields declared in ActivityApplyInvoiceBinding and
 * ties the title include to this binding's lifecycle and rebinds. One mapBindings pass fills
 * thirteen slots, and the private constructor casts them into field order. After that, the
 * dirty-flag word is the binding's only changing state. A rebind changes none of this binding's
 * own views; it clears the flags and rebinds the include.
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
 * Binds the invoice form. No variables; ApplyInvoiceActivity sets its listeners itself.
 */
public class ActivityApplyInvoiceBindingImpl extends ActivityApplyInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 the root, 1 the title include, 2 to 12 the views with ids in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include is found inside the root (slot 0), stored in slot 1 and inflated from
        // normal_layout_title.
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {R.layout.normal_layout_title});
        // The slot numbers must agree with the casts below; a mismatch either throws
        // ClassCastException or fills a field with the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_type, 2);
        sViewsWithIds.put(R.id.rg_type, 3);
        sViewsWithIds.put(R.id.rb_personal, 4);
        sViewsWithIds.put(R.id.rb_enterprise, 5);
        sViewsWithIds.put(R.id.et_invoice_title, 6);
        sViewsWithIds.put(R.id.tv_invoice_tax_num_left, 7);
        sViewsWithIds.put(R.id.et_invoice_tax_num, 8);
        sViewsWithIds.put(R.id.et_invoice_content, 9);
        sViewsWithIds.put(R.id.et_invoice_email, 10);
        sViewsWithIds.put(R.id.et_invoice_phone, 11);
        sViewsWithIds.put(R.id.bt_submit, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityApplyInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 13-entry array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityApplyInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow field order, not slot order: btSubmit, the first field, comes from slot
        // 12 because bt_submit is the last mapped id, and etType comes from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used during mapping; setRootTag then links the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1; the include is invalidated directly instead of through flag 0.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the include is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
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
        // The include shares the lifecycle owner, so both bindings follow one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only a full invalidation of the include (BR._all) sets flag 0; any other field id
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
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
            // The flags are cleared under the lock first, so a change made during the include's
            // rebind sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // Rebinds the include as part of this pass.
        executeBindingsOn(include);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
