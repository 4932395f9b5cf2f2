/*
 * Turns an inflated order detail layout into an ActivityOrderDetailBinding holding 34 id-bearing
 * views and the binding of the included title bar. mapBindings fills a 36-slot array in which slot
 * 1 is the NormalLayoutTitleBinding built from the include and slots 2 to 35 come from
 * sViewsWithIds. The private constructor casts them, adopts the include as a contained binding and
 * triggers a first rebind. The include is the one observed local field, so invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it after handling this
 * binding's own two dirty bits.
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
 * Binds the order detail screen. No variables: OrderDetailActivity sets texts, visibility and
 * listeners itself. address_layout is a plain container here, not an include.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 slots: 0 the root, 1 the title include, 2 to 35 the views with ids in field order.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // In the view at slot 0, the include tagged normal_layout_title goes to slot 1 and is
        // inflated from R.layout.normal_layout_title, so bindings[1] holds a binding object rather
        // than a View.
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {R.layout.normal_layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_layout, 2);
        sViewsWithIds.put(R.id.layout_msg, 3);
        sViewsWithIds.put(R.id.money_layout, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.rv_goods, 6);
        sViewsWithIds.put(R.id.tv_address_msg, 7);
        sViewsWithIds.put(R.id.tv_cancel_order, 8);
        sViewsWithIds.put(R.id.tv_check_contract, 9);
        sViewsWithIds.put(R.id.tv_code, 10);
        sViewsWithIds.put(R.id.tv_code_left, 11);
        sViewsWithIds.put(R.id.tv_confirm_receipt, 12);
        sViewsWithIds.put(R.id.tv_delete_order, 13);
        sViewsWithIds.put(R.id.tv_delivery_way, 14);
        sViewsWithIds.put(R.id.tv_delivery_way_left, 15);
        sViewsWithIds.put(R.id.tv_fright, 16);
        sViewsWithIds.put(R.id.tv_fright_left, 17);
        sViewsWithIds.put(R.id.tv_get_address, 18);
        sViewsWithIds.put(R.id.tv_get_address_left, 19);
        sViewsWithIds.put(R.id.tv_give_date, 20);
        sViewsWithIds.put(R.id.tv_give_date_left, 21);
        sViewsWithIds.put(R.id.tv_go_pay, 22);
        sViewsWithIds.put(R.id.tv_order_create_time, 23);
        sViewsWithIds.put(R.id.tv_order_create_time_left, 24);
        sViewsWithIds.put(R.id.tv_pay_time, 25);
        sViewsWithIds.put(R.id.tv_pay_time_left, 26);
        sViewsWithIds.put(R.id.tv_pay_way, 27);
        sViewsWithIds.put(R.id.tv_pay_way_left, 28);
        sViewsWithIds.put(R.id.tv_real_money_left, 29);
        sViewsWithIds.put(R.id.tv_real_price, 30);
        sViewsWithIds.put(R.id.tv_shop_name, 31);
        sViewsWithIds.put(R.id.tv_tax, 32);
        sViewsWithIds.put(R.id.tv_tax_left, 33);
        sViewsWithIds.put(R.id.tv_total_money, 34);
        sViewsWithIds.put(R.id.tv_total_money_left, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 36 covers slots 0 to 35 and has to grow with any slot added to the tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the include, which onFieldChange knows as
        // localFieldId 0. Arguments follow the parent's field order, so the include from slot 1 is
        // second, right after address_layout from slot 2, and rv_goods comes from slot 6.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        // Makes the include's binding route its rebind requests to this binding so the two rebind
        // together; it relies on super having already stored include.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the whole-layout bit from the flag mapping below; bit 0 is left
                // for include changes.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own bindings rerun when executeBindingsOn reaches
        // it.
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
        // Checked after the own flags, so with mDirtyFlags at 0 a pending change inside the title
        // include still makes this return true.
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
        // Forwarded so the include uses the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the include; any other id is not observed and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only a whole-include change (BR._all) is tracked: it sets bit 0 and returns true, which
        // has the library schedule a rebind; other field ids return false.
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
            // Flags are cleared under the lock before the include runs, so a change arriving
            // during the include's pass sets a fresh bit and shows up again as pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
