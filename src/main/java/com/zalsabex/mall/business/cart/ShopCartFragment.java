package com.zalsabex.mall.business.cart;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallFragment;
import com.zalsabex.mall.business.cart.viewmodel.ShopCartViewModel;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.databinding.FragmentCartBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车 主界面
 */
public class ShopCartFragment extends BaseMallFragment {
    private Context mContext;

    public FragmentCartBinding binding;
    private boolean isFirst = true;

    private ShopCartViewModel shopCartViewModel;

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        // The binding is created here, before onFirstUserVisible attaches the view model to it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        binding.include.normalTitleBack.setVisibility(View.GONE);
        binding.include.normalTitle.setText("购物车");
        mContext = getActivity();

        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // The view model is created only on the first visible pass, so it is null until then.
        shopCartViewModel = new ShopCartViewModel(this);
        binding.setShopCart(shopCartViewModel);
        initview();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("cart", "isVisibleToUser" + isVisibleToUser);


        // Visibility can be reported before the view and the view model exist; the binding check
        // keeps such a pass off the view, and the isFirst check keeps the first visible pass from
        // querying through a null view model.
        if (isVisibleToUser) {
            if (UserDataHelper.isLogin() && binding != null) {
                binding.rlLoginState.setVisibility(View.GONE);

                //如果不是第一次，刷新数据
                if (!isFirst) {
                    shopCartViewModel.queryCartList(1);
                }
            }
            // Cleared on any visible pass, logged in or not, so later visible passes refresh the
            // list.
            isFirst = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is the subscriber; it exists only once the tab has been shown.
        if (shopCartViewModel != null) EventBus.getDefault().unregister(shopCartViewModel);
    }


    private void initview() {
    }

}
