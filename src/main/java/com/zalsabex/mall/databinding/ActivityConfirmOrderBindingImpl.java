/*
 * Connects the confirm-order layout to its view model. The constructor collects the view tree into
 * a 24-slot array, hands the slots to the parent constructor, and creates four click listeners
 * with source ids 1 to 4. invalidateAll then sets the full-rebind bit. executeBindings attaches
 * the listeners only while that bit is set, then runs the two included bindings. mDirtyFlags,
 * guarded by this object's lock, is shared by the setters, the change handlers and
 * executeBindings. Every click, whichever view it comes from, ends in _internalCallbackOnClick,
 * which passes the clicked view to the current view model.
 */
package com.zalsabex.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsabex.mall.BR;
import com.zalsabex.mall.R;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 24 covers binding slots 0 to 23. The title layout included inside the view in
        // slot 0 goes to slot 6, and the address layout inside slot 1 goes to slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title"},
            new int[] {6},
            new int[] {R.layout.normal_layout_title});
        sIncludes.setIncludes(1, 
            new String[] {"item_address_list"},
            new int[] {7},
            new int[] {R.layout.item_address_list});
        // Maps the ids of views without bound expressions to slots 8 to 23 so mapBindings can
        // place them. Slots 0 to 5 are located through their tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_name, 8);
        sViewsWithIds.put(R.id.rv_goods, 9);
        sViewsWithIds.put(R.id.tv_delivery_way_left, 10);
        sViewsWithIds.put(R.id.rg_invoice, 11);
        sViewsWithIds.put(R.id.rb_no_need_invoice, 12);
        sViewsWithIds.put(R.id.rb_need_invoice, 13);
        sViewsWithIds.put(R.id.rg_contract, 14);
        sViewsWithIds.put(R.id.rb_no_need_contract, 15);
        sViewsWithIds.put(R.id.rb_need_contract, 16);
        sViewsWithIds.put(R.id.rg_pay, 17);
        sViewsWithIds.put(R.id.rb_alipay, 18);
        sViewsWithIds.put(R.id.rb_internet_banking, 19);
        sViewsWithIds.put(R.id.rb_offline_pay, 20);
        sViewsWithIds.put(R.id.view_bottom, 21);
        sViewsWithIds.put(R.id.tv_total_price, 22);
        sViewsWithIds.put(R.id.tv_fright_price, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, the two includes, match cases 0 and 1 in onFieldChange. For example,
        // bindings[4] becomes tvContract and bindings[2] becomes tvDeliveryWay.
        super(bindingComponent, root, 2
            , (com.zalsabex.mall.databinding.ItemAddressListBinding) bindings[7]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[6]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[21]
            );
        // Registers both included bindings as children so this binding observes and drives them.
        setContainedBinding(this.addressLayout);
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContract.setTag(null);
        this.tvDeliveryWay.setTag(null);
        this.tvInvoice.setTag(null);
        this.tvPay.setTag(null);
        // Links the root view to this binding so bind() on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 4);
        mCallback37 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        // Runs last, after the listeners exist, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-rebind bit.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        addressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or either include still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (addressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is this layout's view-model variable. Any other id returns false to tell the
        // caller it was not taken.
        if (3 == variableId) {
            setConfirm((com.zalsabex.mall.business.pay.viewmodel.ConfirmOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirm(@Nullable com.zalsabex.mall.business.pay.viewmodel.ConfirmOrderViewModel Confirm) {
        this.mConfirm = Confirm;
        synchronized(this) {
            // executeBindings tests only 0x8, so a new view model does not re-attach listeners.
            // Clicks still reach it because they read mConfirm when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the includes observe lifecycle-aware data with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        addressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all changes from either include mark this binding dirty; other field ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeAddressLayout((com.zalsabex.mall.databinding.ItemAddressListBinding) object, fieldId);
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
    private boolean onChangeAddressLayout(com.zalsabex.mall.databinding.ItemAddressListBinding AddressLayout, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during this pass set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsabex.mall.business.pay.viewmodel.ConfirmOrderViewModel confirm = mConfirm;
        // Listeners are attached only on a full rebind, for example the first pass after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvContract.setOnClickListener(mCallback38);
            this.tvDeliveryWay.setOnClickListener(mCallback36);
            this.tvInvoice.setOnClickListener(mCallback37);
            this.tvPay.setOnClickListener(mCallback39);
        }
        // The includes are bound after this layout's own views.
        executeBindingsOn(include);
        executeBindingsOn(addressLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four sources are handled the same way; the view model tells them apart only by the
        // view argument.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // confirm
                com.zalsabex.mall.business.pay.viewmodel.ConfirmOrderViewModel confirm = mConfirm;
                // confirm != null
                boolean confirmJavaLangObjectNull = false;

                confirmJavaLangObjectNull = (confirm) != (null);
                if (confirmJavaLangObjectNull) {

                    // With no view model set, the click is silently dropped.
                    confirm.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
