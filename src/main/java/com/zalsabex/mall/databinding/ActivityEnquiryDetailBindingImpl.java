/*
 * Concrete binding for activity_enquiry_detail. It maps the inflated tree into a 26-slot array and
 * passes each slot to the parent's fields. It also forwards invalidation, pending-binding checks
 * and lifecycle changes to its two nested bindings. The layout has no variables, so
 * executeBindings only clears the dirty mask and runs both nested bindings. A change inside a
 * nested binding arrives through onFieldChange, which sets that binding's dirty bit so another
 * binding pass is scheduled.
 */
package com.zalsabex.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEnquiryDetailBindingImpl extends ActivityEnquiryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 26 slots: the root at 0, the two includes at 1 and 2, and id-bearing views
        // at 3 to 25. This count must match the one passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Under the root slot 0, normal_layout_title goes to slot 1 and item_enquiry_list to slot
        // 2. These are the slots the private constructor casts to the nested binding types.
        sIncludes.setIncludes(0, 
            new String[] {"normal_layout_title", "item_enquiry_list"},
            new int[] {1, 2},
            new int[] {com.zalsabex.mall.R.layout.normal_layout_title, com.zalsabex.mall.R.layout.item_enquiry_list});
        // Maps each view id to its slot. For example, R.id.tv_code maps to 5, and bindings[5] is
        // the argument the constructor passes as tvCode.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsabex.mall.R.id.layout_msg, 3);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_code_left, 4);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_code, 5);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_name_left, 6);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_name, 7);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_spec_left, 8);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_spec, 9);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_count_left, 10);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_count, 11);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_money_left, 12);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_money, 13);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_fright_left, 14);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_fright, 15);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_ask_date_left, 16);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_ask_date, 17);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_offer_date_left, 18);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_offer_date, 19);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_give_date_left, 20);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_give_date, 21);
        sViewsWithIds.put(com.zalsabex.mall.R.id.rl_bottom, 22);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_delete_order, 23);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_close, 24);
        sViewsWithIds.put(com.zalsabex.mall.R.id.tv_go_pay, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root view and fills the array using the two static tables before the
     * private constructor casts the slots.
     */
    public ActivityEnquiryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 gives one field per nested binding, matching cases 0 and 1 in
     * onFieldChange. The casts follow the parent's parameter order rather than slot order; for
     * instance, rlBottom is taken from bindings[22], the slot of R.id.rl_bottom.
     */
    private ActivityEnquiryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.zalsabex.mall.databinding.ItemEnquiryListBinding) bindings[2]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Registers both nested bindings as children of this one. They must be set up before
        // invalidateAll, which calls into them.
        setContainedBinding(this.constraintLayout);
        setContainedBinding(this.include);
        // The root ConstraintLayout sits in slot 0. Its tag is cleared, and setRootTag then tags
        // the root so the binding can be found from the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it, so any earlier include bits are
                // dropped. The nested bindings are invalidated on their own just below.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        constraintLayout.invalidateAll();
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
        if (constraintLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        constraintLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeConstraintLayout((com.zalsabex.mall.databinding.ItemEnquiryListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only the BR._all notification sets bit 0x1 and returns true; any other field id is
        // ignored.
        switch (fieldId) {
            case com.zalsabex.mall.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeConstraintLayout(com.zalsabex.mall.databinding.ItemEnquiryListBinding ConstraintLayout, int fieldId) {
        // Same pattern as onChangeInclude, but it sets bit 0x2 for the item_enquiry_list binding.
        switch (fieldId) {
            case com.zalsabex.mall.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every bit without reading them, because no expressions depend on them; the only
        // work is running the nested bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a nested binding's pending work within this pass, include first
        // and constraintLayout second.
        executeBindingsOn(include);
        executeBindingsOn(constraintLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): constraintLayout
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is ignored, yet variableSet stays true for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }
}
