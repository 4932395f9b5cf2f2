/*
 * Concrete binding for the cart fragment. It finds the views by slot index, embeds the title
 * layout as a child binding and routes taps on five text views to ShopCartViewModel.click. Each of
 * the five OnClickListener objects carries a source id from 1 to 5 and calls back into
 * _internalCallbackOnClick, which reads mShopCart at tap time. Three dirty bits are tracked: 0x1
 * for a change reported by the included title binding, 0x2 for a new ShopCart, and 0x4 for full
 * invalidation, which alone attaches the listeners. Every execution also rebinds the included
 * binding.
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

public class FragmentCartBindingImpl extends FragmentCartBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 13 slots. The title layout included under root slot 0 is placed at slot 6,
        // so that slot holds a NormalLayoutTitleBinding rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"normal_layout_title"}
            , new int[] {6}
            , new int[] {com.zalsabex.mall.R.layout.normal_layout_title});
        sViewsWithIds = new SparseIntArray();
        // Only slots 7 to 12 are keyed by id here. Slots 1 to 5, which the constructor casts to
        // the five clickable TextViews, are not in this table.
        sViewsWithIds.put(R.id.tabbar, 7);
        sViewsWithIds.put(R.id.smartLayout, 8);
        sViewsWithIds.put(R.id.rv_cart, 9);
        sViewsWithIds.put(R.id.view_bottom, 10);
        sViewsWithIds.put(R.id.tv_total_price, 11);
        sViewsWithIds.put(R.id.rl_login_state, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    /**
     * Starts fully set so the binding counts as pending until invalidateAll narrows the flags to
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array (indexes 0 to 12) that the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, the included title binding, which
        // reaches onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (NormalLayoutTitleBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Makes this binding the parent of the title binding, so the title binding's changes come
        // back through onFieldChange and its rebinds are driven from here.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the five clickable views carry tags used while mapping; those tags are
        // cleared once the array is built.
        this.mboundView0.setTag(null);
        this.tvDeleteGoods.setTag(null);
        this.tvEdit.setTag(null);
        this.tvLogin.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvShop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 5);
        // Setting 0x4 here makes the first executeBindings attach all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This drops a pending 0x1 or 0x2, but executeBindings
                // tests only 0x4 and always rebinds the include, so no work is lost.
                mDirtyFlags = 0x4L;
        }
        // The title binding is invalidated too, so its own expressions rerun alongside this
        // binding.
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
        // Pending if either this binding has dirty bits or the title binding still does.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is shopCart, the same id passed to notifyPropertyChanged below. Any other id
        // returns false so the caller knows this layout has no such variable.
        if (9 == variableId) {
            setShopCart((com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShopCart(@Nullable com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel ShopCart) {
        this.mShopCart = ShopCart;
        synchronized(this) {
            // Sets 0x2 and notifies property 9 so observers see the new model. No listener needs
            // reattaching, because the handlers read mShopCart when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding receives the same lifecycle owner, so it observes under the same
        // lifecycle as this binding.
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
    private boolean onChangeInclude(NormalLayoutTitleBinding Include, int fieldId) {
        // Field id 0 is the catch-all change id. It sets 0x1 and returns true, which makes the
        // base class request a rebind; any other field id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a bit set while binding runs
            // survives for the next pass instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel shopCart = mShopCart;

        // Only a full invalidation attaches the listeners. They are fixed objects created in the
        // constructor, so later passes carrying only 0x1 or 0x2 skip this step.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvDeleteGoods.setOnClickListener(mCallback17);
            this.tvEdit.setOnClickListener(mCallback15);
            this.tvLogin.setOnClickListener(mCallback19);
            this.tvSelectAll.setOnClickListener(mCallback16);
            this.tvShop.setOnClickListener(mCallback18);
        }
        // Runs on every pass, whichever bits were dirty.
        executeBindingsOn(include);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        switch(sourceId) {
            case 1: {
                // The field is read at tap time, so a model set or replaced after binding takes
                // effect without a rebind; with no model the tap is dropped.
                com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart is not null
                boolean shopCartJavaLangObjectNull = false;



                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {




                    shopCart.click(callbackArg);
                }
                break;
            }
            case 2: {
                com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart is not null
                boolean shopCartJavaLangObjectNull = false;



                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {




                    shopCart.click(callbackArg);
                }
                break;
            }
            case 3: {
                com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart is not null
                boolean shopCartJavaLangObjectNull = false;



                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {




                    shopCart.click(callbackArg);
                }
                break;
            }
            case 4: {
                com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart is not null
                boolean shopCartJavaLangObjectNull = false;



                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {




                    shopCart.click(callbackArg);
                }
                break;
            }
            case 5: {
                com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel shopCart = mShopCart;
                // shopCart is not null
                boolean shopCartJavaLangObjectNull = false;



                shopCartJavaLangObjectNull = (shopCart) != (null);
                if (shopCartJavaLangObjectNull) {




                    shopCart.click(callbackArg);
                }
                break;
            }
        }
    }
}
