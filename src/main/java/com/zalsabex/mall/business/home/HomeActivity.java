/*
 * Hosts the app's four main tabs in a ViewPager driven by a bottom radio group, and on start asks
 * the server whether a newer app version exists. initView inflates the binding first, then
 * registers for EventBus, builds the pager and runs the update check; onDestroy removes the
 * EventBus registration. Tab changes flow both ways: a checked radio button moves the pager, and a
 * selected page checks the matching button, so the radio ids and the fragment list order must stay
 * aligned. onNewIntent switches tabs by checking a button, and the back key needs two presses
 * within two seconds to close all activities.
 */
package com.zalsabex.mall.business.home;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.cart.ShopCartFragment;
import com.zalsabex.mall.business.classify.ClassifyFragment;
import com.zalsabex.mall.business.home.adapter.ViewPagerFragmentAdapter;
import com.zalsabex.mall.business.mine.ui.MineFragment;
import com.zalsabex.mall.databinding.ActivityHomeBinding;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.dialog.update.UpdateDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.base.AppManager;
import com.elnoro.baselib.base.BaseFragment;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseMallActivity implements ViewPager.OnPageChangeListener {

    /**
     * Indexed by pager position: 0 home, 1 classify, 2 cart, 3 mine, matching the radio handler
     * and onPageSelected.
     */
    private ArrayList<BaseFragment> fragList;//页面集合

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    public ActivityHomeBinding binding;
    private UpdateDialog dialog;
    /**
     * Set from the server's forced flag; once true, showUpdateDialog may build a new dialog when
     * the previous one is no longer showing.
     */
    private boolean isForceUpdate;

    @Override
    public void initView() {
        super.initView();
        // Must run before initViewpager, which reaches every view through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        // onEvent receives TagEvent posts only between this call and the unregister in onDestroy.
        EventBus.getDefault().register(this);

        initViewpager();
        getJumpData();
        checkUpdate();
    }

    private void getJumpData() {
        String content = getIntent().getStringExtra("content");
        if (content != null) {
            if (content.contains("jumpType")) {

            }

        }

    }


    /**
     * 初始化viewpager
     */
    private void initViewpager() {
        binding.viewPager.addOnPageChangeListener(this);
        // Keeps up to two pages on each side of the current one alive, so from page 1 or 2 all
        // four fragments stay created.
        binding.viewPager.setOffscreenPageLimit(2);

        // Checked before the listener is attached, so this initial check does not call
        // setCurrentItem.
        binding.rgBottomBar.check(R.id.rb_bar_home);
        // Maps each tab button to its pager index; it also fires when onPageSelected or
        // onNewIntent checks a button.
        binding.rgBottomBar.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_bar_home:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.rb_bar_classify:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.rb_bar_cart:
                    binding.viewPager.setCurrentItem(2);

                    break;
                case R.id.rb_bar_mine:
                    binding.viewPager.setCurrentItem(3);

                    break;
            }
        });

        fragList = new ArrayList<>();


        HomeFragment homeFragment = new HomeFragment();
        ClassifyFragment classifyFragment = new ClassifyFragment();
        ShopCartFragment purchaseFragment = new ShopCartFragment();
        MineFragment mineFragment = new MineFragment();


        fragList.add(homeFragment);
        fragList.add(classifyFragment);
        fragList.add(purchaseFragment);
        fragList.add(mineFragment);


        // The adapter gets the list in this order, so adding or moving a page means updating both
        // switch statements as well.
        binding.viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList));

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Syncs the bottom bar after a swipe and reapplies a transparent status bar that the
        // content draws under; every case applies the same bar settings.
        switch (position) {
            case 0:
                binding.rgBottomBar.check(R.id.rb_bar_home);
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .init();
                break;
            case 1:
                binding.rgBottomBar.check(R.id.rb_bar_classify);
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .init();
                break;
            case 2:
                binding.rgBottomBar.check(R.id.rb_bar_cart);
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .init();

                break;
            case 3:
                binding.rgBottomBar.check(R.id.rb_bar_mine);
                ImmersionBar.with(this)
                        .fitsSystemWindows(false)
                        .transparentStatusBar()
                        .init();

                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Matches substrings in the order cart, home, mine, so content holding both cart and home
        // selects cart; checking a button moves the pager through the radio listener, and null or
        // unmatched content leaves the tab unchanged.
        String content = intent.getStringExtra("content");
        if (content != null && content.contains("cart")) {
            binding.rgBottomBar.check(R.id.rb_bar_cart);
        } else if (content != null && content.contains("home")) {
            binding.rgBottomBar.check(R.id.rb_bar_home);

        } else if (content != null && content.contains("mine")) {
            binding.rgBottomBar.check(R.id.rb_bar_mine);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    private void checkUpdate() {
        // Device fields from getMap are extended with the app name and platform before being
        // posted as the request body.
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("application", "商城");
        map.put("platform", "android");
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).checkUpdate(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("home", "update==" + data);
                        JSONObject resultObject = (JSONObject) JSON.parse(data);
                        String code = resultObject.getString("code");
                        // Only code "0" is handled; any other code is ignored without feedback.
                        if (code.equals("0")) {
                            JSONObject obj = resultObject.getJSONObject("data");
                            int versionCode = obj.getInteger("versionCode");
                            // Example: server versionCode 12 against installed 11 shows the
                            // dialog; equal or lower does nothing.
                            if (versionCode > UpdateDialog.getAppVersionCode(activity)) {
                                showUpdateDialog(obj);
                                // The forced flag is recorded after showUpdateDialog has run, so
                                // it only affects later calls.
                                if (obj.getBoolean("forced")) {
                                    isForceUpdate = true;
                                }
                            }
                        }

                    }
                });
    }

    private void showUpdateDialog(JSONObject obj) {
        // A dialog is built at most once unless isForceUpdate is true, and never while the
        // previous one is still showing.
        if (dialog != null && !isForceUpdate) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new UpdateDialog(activity, R.style.Theme_dialog, obj);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagEvent tagEvent) {
        int tag = tagEvent.getData();
        switch (tag) {
            // Only this tag is handled, showing a prompt to log in; other tags are ignored.
            case 63010000:
                ToastUtils.show("请登录");
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //获取点击的按钮
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //这部分是关闭的监听
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtils.show("再按一次退出程序~");
                    mExitTime = System.currentTimeMillis();
                } else {
                    // Analytics is told the process is ending before every tracked activity is
                    // finished.
                    MobclickAgent.onKillProcess(this);
                    AppManager.getInstance().finishAllActivity();
                    finish();
                }
                //return就是不执行其他监听
                return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
