/*
 * The "mine" tab fragment. It inflates its layout when the view is created and starts listening
 * for app events at the same time. It creates its view model and binds it only the first time the
 * tab becomes visible. When a login-success event arrives, it shows the stored phone number and
 * asks the view model to reload enterprise info.
 */
package com.zalsabex.mall.business.mine.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallFragment;
import com.zalsabex.mall.business.mine.viewmodel.MineViewModel;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.FragmentMineBinding;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.TagEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMallFragment {

    public FragmentMineBinding binding;
    private MineViewModel mineViewModel;
    private Context mContext;


    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // The fragment registers with EventBus here, when the view is created, and unregisters in
        // onDestroy. Each registration therefore has exactly one matching unregister.
        EventBus.getDefault().register(this);
        mContext =  getActivity();
        return binding.getRoot();

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The view model is created lazily, on first visibility, so mineViewModel is null until
        // then. The event handler checks for that null.
        mineViewModel = new MineViewModel(this);
        binding.setPerson(mineViewModel);
        initview();

    }

    /**
     * Event LOGIN_SUCCESS refreshes the phone number and enterprise info. It shows "去登录" when no
     * phone is stored. Before onFirstUserVisible there is no view model yet; it loads the info when
     * created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBack(TagEvent tag) {
        if (tag.getData() == AppConstant.LOGIN_SUCCESS) {
            String phone = MMKVUtils.getString("CURRENT_PHONE_NUM");
            binding.tvPersonPhone.setText(phone == null ? "去登录" : phone);
            if (mineViewModel != null) mineViewModel.getEnterpriseInfo();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops login events from reaching a fragment that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initview() {
        initListener();
    }


    private void initListener() {


    }
}
