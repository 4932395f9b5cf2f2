/*
 * Connects the goods detail layout to typed fields, two included bindings and four click
 * listeners. The public constructor maps 15 slots, and the private one casts them and makes the
 * title and goods-facts bindings contained. It also builds one callback per clickable view from
 * this binding and a source id from 1 to 4; _internalCallbackOnClick switches on that id.
 * setGoodsDetail stores the view model and requests a rebind, and executeBindings sets the
 * listeners on a full rebind and then runs both includes. Invalidation, pending checks and the
 * lifecycle owner all fan out to the two includes.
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
 * Binds the goods detail screen. The four buying views (tv_cart, bt_ask_price, bt_shop,
 * float_cart) route their clicks through one switch to goodsDetail.click(View). Dirty bits: 0x1
 * include, 0x2 goodsDetailContent, 0x4 goodsDetail replaced, 0x8 full rebind.
 */
public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 the root, 1 to 4 the clickable views, 5 the scrolled column that holds the goods
        // facts include, 6 and 7 the includes, 8 to 14 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The title include sits in the root (slot 0) and fills slot 6.
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {6},
            new int[] {R.layout.normal_layout_title});
        // The goods-facts include sits in slot 5, the column kept as mboundView5, and fills slot
        // 7; includes are set per parent slot, so the two need separate calls.
        sIncludes.setIncludes(5,
            new String[] {"normal_goods_detail_layout"},
            new int[] {7},
            new int[] {R.layout.normal_goods_detail_layout});
        // Only slots 8 to 14 are listed by id; slots 1 to 4 are the clickable views and slot 5 is
        // the parent of an include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_banner, 8);
        sViewsWithIds.put(R.id.cur_page, 9);
        sViewsWithIds.put(R.id.tv_goods_price, 10);
        sViewsWithIds.put(R.id.tv_goods_desc, 11);
        sViewsWithIds.put(R.id.tv_goods_stock, 12);
        sViewsWithIds.put(R.id.rv_goods_detail, 13);
        sViewsWithIds.put(R.id.bt_whole_shop, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept only to clear its tag, as the parent that holds the goods-facts include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback40;
    @NonNull
    private final android.view.View.OnClickListener mCallback41;
    @NonNull
    private final android.view.View.OnClickListener mCallback42;
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: 0 for include and 1 for goodsDetailContent, matching the cases of
        // onFieldChange. Slots are passed in the base class's field order, so for example
        // btAskPrice comes from slot 2 and tvCart from slot 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.youth.banner.Banner) bindings[8]
            , (com.zalsabex.mall.databinding.NormalGoodsDetailLayoutBinding) bindings[7]
            , (com.elnoro.baselib.databinding.NormalLayoutTitleBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        setContainedBinding(this.include);
        setContainedBinding(this.goodsDetailContent);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCart.setTag(null);
        this.btAskPrice.setTag(null);
        this.btShop.setTag(null);
        this.floatCart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        // Source ids run 1 to 4 for mCallback40 to mCallback43, matching the cases in
        // _internalCallbackOnClick: id 1 is set on tvCart, 2 on btAskPrice, 3 on btShop and 4 on
        // floatCart.
        mCallback41 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 4);
        // Runs last, once the fields, includes and callbacks exist, since invalidateAll reaches
        // into the includes and the first pass sets the callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and the only one that attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        goodsDetailContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes this binding pending too.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (goodsDetailContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the goodsDetail variable (BR.goodsDetail); any other id is rejected.
        if (5 == variableId) {
            // A value of the wrong type throws ClassCastException from the cast; null is passed on
            // and makes later clicks do nothing.
            setGoodsDetail((com.zalsabex.mall.business.goods.viewmodel.GoodsDetailViewModel) variable);
        }
        else {
            // false tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoodsDetail(@Nullable com.zalsabex.mall.business.goods.viewmodel.GoodsDetailViewModel GoodsDetail) {
        // Stored before the flag is set; since the callbacks read this field when they fire, a
        // click right after this call already sees the new model.
        this.mGoodsDetail = GoodsDetail;
        synchronized(this) {
            // Nothing is bound from goodsDetail; the click callbacks read the field when clicked.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that property 5, goodsDetail, changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        goodsDetailContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.elnoro.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeGoodsDetailContent((com.zalsabex.mall.databinding.NormalGoodsDetailLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.elnoro.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only BR._all marks 0x1; executeBindings tests only 0x8, so this bit just keeps a pass
        // pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsDetailContent(com.zalsabex.mall.databinding.NormalGoodsDetailLayoutBinding GoodsDetailContent, int fieldId) {
        // Same as for the title include, with bit 0x2 for goodsDetailContent.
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
        synchronized(this) {
            // Copies and clears the flags in one locked step, so bits set while the bindings run
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; they read mGoodsDetail when clicked.
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: after setGoodsDetail alone the flags are 0x4, and 0x4 & 0x8 is 0, so this
            // block is skipped and only the includes run.
            this.btAskPrice.setOnClickListener(mCallback41);
            this.btShop.setOnClickListener(mCallback42);
            this.floatCart.setOnClickListener(mCallback43);
            this.tvCart.setOnClickListener(mCallback40);
        }
        // The includes run after this binding's own work, title first.
        executeBindingsOn(include);
        executeBindingsOn(goodsDetailContent);
    }
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): goodsDetailContent
        flag 2 (0x4L): goodsDetail
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source calls the same goodsDetail.click(View), which tells the views apart by id; a click
        // before setGoodsDetail is dropped.
        switch(sourceId) {
            // Source 1, tvCart. Each case copies mGoodsDetail to a local once, so the null test
            // and the call see the same object even if setGoodsDetail runs in between.
            case 1: {
                // goodsDetail is not null
                com.zalsabex.mall.business.goods.viewmodel.GoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;
                // The flag is true when goodsDetail is set.
                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {
                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source 2, btAskPrice; handled as in case 1.
            case 2: {
                // goodsDetail is not null
                com.zalsabex.mall.business.goods.viewmodel.GoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;
                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {
                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source 3, btShop; handled as in case 1.
            case 3: {
                // goodsDetail is not null
                com.zalsabex.mall.business.goods.viewmodel.GoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;
                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {
                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
            // Source 4, floatCart; handled as in case 1.
            case 4: {
                // goodsDetail is not null
                com.zalsabex.mall.business.goods.viewmodel.GoodsDetailViewModel goodsDetail = mGoodsDetail;
                boolean goodsDetailJavaLangObjectNull = false;
                goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
                if (goodsDetailJavaLangObjectNull) {
                    goodsDetail.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
