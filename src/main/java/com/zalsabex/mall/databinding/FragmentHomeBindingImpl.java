package com.zalsabex.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.R;

/**
 * Binds the home tab. tv_goods_more and tv_search route their clicks to home.click(View). Dirty
 * bits: 0x1 home replaced, 0x2 full rebind.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.zalsabex.mall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 the root, 1 and 2 the clickable views, 3 to 6 the views with ids.
        sViewsWithIds = new SparseIntArray();
        // Only views with no expression are mapped by id. tv_goods_more and tv_search reach slots
        // 1 and 2 through their layout tags.
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.smartLayout, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.rv_goods, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback35;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 must cover the highest slot used, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: tvGoodsMore is slot 1, tvSearch slot 2,
        // tvName slot 3.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags of the two views that carry listeners.
        this.tvGoodsMore.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.zalsabex.mall.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing any pending 0x1. The next pass attaches
                // the listeners again either way.
                mDirtyFlags = 0x2L;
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
        // 6 is the id of the home variable (BR.home); any other id is rejected.
        if (6 == variableId) {
            // A variable of another type fails the cast with a ClassCastException. Null is
            // accepted.
            setHome((com.zalsabex.mall.business.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHome(@Nullable com.zalsabex.mall.business.home.viewmodel.HomeViewModel Home) {
        this.mHome = Home;
        synchronized(this) {
            // Nothing is bound from home; the click callbacks read the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        // 6 must stay equal to BR.home, as in setVariable.
        notifyPropertyChanged(6);
        // Schedules executeBindings. With only 0x1 set, that pass changes no view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a bit set by another thread afterwards is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full rebind only; they read mHome when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvGoodsMore.setOnClickListener(mCallback34);
            this.tvSearch.setOnClickListener(mCallback35);
        }
    }
    /* flag mapping
        flag 0 (0x1L): home
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source calls the same home.click(View), which tells the views apart by id; a click
        // before setHome is dropped.
        switch(sourceId) {
            // Source 1 is tvGoodsMore (mCallback34); source 2 is tvSearch (mCallback35).
            case 1: {
                // home is not null
                com.zalsabex.mall.business.home.viewmodel.HomeViewModel home = mHome;
                boolean homeJavaLangObjectNull = false;
                homeJavaLangObjectNull = (home) != (null);
                if (homeJavaLangObjectNull) {
                    home.click(callbackArg_0);
                }
                break;
            }
            case 2: {
                // home is not null
                com.zalsabex.mall.business.home.viewmodel.HomeViewModel home = mHome;
                boolean homeJavaLangObjectNull = false;
                homeJavaLangObjectNull = (home) != (null);
                if (homeJavaLangObjectNull) {
                    home.click(callbackArg_0);
                }
                break;
            }
        }
    }
}
