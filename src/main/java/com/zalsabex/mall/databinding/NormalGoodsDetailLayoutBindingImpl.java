/*
 * Binds the goods detail layout, which has no variables or expressions. A static table gives
 * twelve view ids slots 1 to 12, and the root view fills slot 0 through its tag. The constructor
 * passes all thirteen views to the parent class in its parameter order, clears the root's tag and
 * schedules one pass. The dirty flag has a single invalidate bit, and executeBindings only clears
 * it because there is nothing to apply.
 */
package com.zalsabex.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsabex.mall.R;

public class NormalGoodsDetailLayoutBindingImpl extends NormalGoodsDetailLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is placed in its own slot; the slot number is the index the constructor reads
        // from bindings.
        sViewsWithIds.put(R.id.tv_goods_detail_title, 1);
        sViewsWithIds.put(R.id.tv_address_left, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.tv_spec_left, 4);
        sViewsWithIds.put(R.id.tv_spec, 5);
        sViewsWithIds.put(R.id.tv_pay_left, 6);
        sViewsWithIds.put(R.id.tv_ali_pay_way, 7);
        sViewsWithIds.put(R.id.tv_offline_pay_way, 8);
        sViewsWithIds.put(R.id.tv_ticket_left, 9);
        sViewsWithIds.put(R.id.tv_ticket, 10);
        sViewsWithIds.put(R.id.tv_business_left, 11);
        sViewsWithIds.put(R.id.tv_business, 12);
    }

    public NormalGoodsDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot, 12, plus one, so every entry in the table fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NormalGoodsDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters; for example, tvAddress is read from slot 3,
        // where R.id.tv_address was placed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Only the root was found by tag, so it is the only tag to clear once mapping is done.
        this.goodsDetailContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; after one pass hasPendingBindings reports false until
                // the next invalidateAll.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions, the pass only clears the pending flag, under the same
        // lock the other methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
