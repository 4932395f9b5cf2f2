/*
 * Connects the enquiry form layout to a click listener and an AskPriceViewModel. A static table
 * assigns view ids to slots in a 34-entry bindings array, and the constructor passes the views in
 * those slots to the parent class. Dirty bits then decide which listeners executeBindings
 * reapplies. setOnTemClick and setEnquiry each store a value, set their bit and request a rebind,
 * while invalidateAll sets bit 0x4 to force a full pass. Clicks on tvDateLeft go through one fixed
 * callback into _internalCallbackOnClick, which forwards them to whatever view model is current at
 * click time.
 */
package com.zalsabex.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsabex.mall.R;

/**
 * Implements the callback Listener so the shared OnClickListener wrapper created in the
 * constructor can call _internalCallbackOnClick with its source id.
 */
public class NormalEnquiryLayoutBindingImpl extends NormalEnquiryLayoutBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that need a typed field but take no binding expression get slots here,
        // numbered 10 to 33, with each id appearing once; slots 0 to 9 are found by mapBindings
        // from the views' binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 10);
        sViewsWithIds.put(R.id.tv_goods_cate_left, 11);
        sViewsWithIds.put(R.id.view_goods_cate, 12);
        sViewsWithIds.put(R.id.tv_goods_name_left, 13);
        sViewsWithIds.put(R.id.et_goods_name, 14);
        sViewsWithIds.put(R.id.view_goods_name, 15);
        sViewsWithIds.put(R.id.tv_goods_spec_left, 16);
        sViewsWithIds.put(R.id.et_goods_spec, 17);
        sViewsWithIds.put(R.id.view_goods_spec, 18);
        sViewsWithIds.put(R.id.tv_shop_name_left, 19);
        sViewsWithIds.put(R.id.et_shop_name, 20);
        sViewsWithIds.put(R.id.view_shop_name, 21);
        sViewsWithIds.put(R.id.tv_count_left, 22);
        sViewsWithIds.put(R.id.et_count, 23);
        sViewsWithIds.put(R.id.view_count, 24);
        sViewsWithIds.put(R.id.tv_goods_pic, 25);
        sViewsWithIds.put(R.id.view_center, 26);
        sViewsWithIds.put(R.id.tv_delivery_way_left, 27);
        sViewsWithIds.put(R.id.view_delivery_way, 28);
        sViewsWithIds.put(R.id.tv_address_left, 29);
        sViewsWithIds.put(R.id.view_address, 30);
        sViewsWithIds.put(R.id.view_date, 31);
        sViewsWithIds.put(R.id.tv_remark, 32);
        sViewsWithIds.put(R.id.et_remark, 33);
    }
    /**
     * Created once in the constructor and never replaced, so it only has to be attached once, on a
     * full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NormalEnquiryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 must be the highest slot, 33, plus one; a smaller count would leave the
        // highest slots unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private NormalEnquiryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is watched, which matches onFieldChange
        // always returning false. The casts must follow the parent constructor's parameter order,
        // with each index naming the slot that view was mapped to.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[10]
            );
        // These tags were only needed so mapBindings could find the views; clearing them frees
        // each view's tag for other use.
        this.etGoodsCate.setTag(null);
        this.includeEnquiryLayout.setTag(null);
        this.ivGoodsPic.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDate.setTag(null);
        this.tvDateLeft.setTag(null);
        this.tvDeliveryWay.setTag(null);
        this.tvInvoice.setTag(null);
        this.tvInvoiceLeft.setTag(null);
        this.tvUnit.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        // Ensures the first executeBindings attaches every listener even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of ORing it is enough, because both masks in
                // executeBindings include 0x4 and a full pass reapplies everything.
                mDirtyFlags = 0x4L;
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
        // Ids 7 and 4 select the click listener and the view model; any other id returns false and
        // changes nothing, and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setOnTemClick((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setEnquiry((com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnTemClick(@Nullable android.view.View.OnClickListener OnTemClick) {
        this.mOnTemClick = OnTemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change before the rebind is scheduled; the listener itself is
        // only applied to views in executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setEnquiry(@Nullable com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel Enquiry) {
        this.mEnquiry = Enquiry;
        synchronized(this) {
            // Only bit 0x2 is set, and executeBindings has no mask for it alone, because the view
            // model is read at click time rather than bound to any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener oNTemClick = mOnTemClick;
        com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel enquiry = mEnquiry;

        // Mask 0x5 is the listener bit 0x1 plus the full-pass bit 0x4. For example, setEnquiry
        // alone leaves 0x2, and 0x2 & 0x5 is 0, so no listener is touched; a null listener removes
        // click handling from all eight views.
        if ((dirtyFlags & 0x5L) != 0) {

            this.etGoodsCate.setOnClickListener(oNTemClick);
            this.ivGoodsPic.setOnClickListener(oNTemClick);
            this.tvUnit.setOnClickListener(oNTemClick);
            this.tvDeliveryWay.setOnClickListener(oNTemClick);
            this.tvDate.setOnClickListener(oNTemClick);
            this.tvInvoiceLeft.setOnClickListener(oNTemClick);
            this.tvInvoice.setOnClickListener(oNTemClick);
            this.tvAddress.setOnClickListener(oNTemClick);
        }
        // Runs only on a full invalidate, since mCallback1 never changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvDateLeft.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId is not checked because only one callback, id 1, exists. mEnquiry is read into a
     * local once so a concurrent setEnquiry(null) cannot clear it between the null test and the
     * click call; with no view model set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel enquiry = mEnquiry;
        // enquiry != null
        boolean enquiryJavaLangObjectNull = false;



        enquiryJavaLangObjectNull = (enquiry) != (null);
        if (enquiryJavaLangObjectNull) {




            enquiry.click(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnTemClick
        flag 1 (0x2L): Enquiry
        flag 2 (0x4L): null
    flag mapping end*/
}
