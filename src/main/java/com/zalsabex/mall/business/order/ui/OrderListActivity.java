/*
 * Shows orders in seven tabs, each an OrderListFragment given its tab index, paged by a ViewPager
 * under a MagicIndicator strip. The "type" intent extra picks the starting tab. Search text and
 * picked voucher images reach the fragments only over EventBus, so this screen holds no reference
 * to any fragment's state.
 */
package com.zalsabex.mall.business.order.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.adapter.ViewPagerFragmentAdapter;
import com.zalsabex.mall.business.order.ui.fragment.OrderListFragment;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityNormalIndicatorBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.elnoro.baselib.base.BaseFragment;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.ScaleTransitionPagerTitleView;
import com.elnoro.baselib.common.utils.TagEvent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

public class OrderListActivity extends BaseMallActivity {
    public ActivityNormalIndicatorBinding binding;

    /**
     * Each fragment receives only its index, so the order of these labels decides which label sits
     * over which list; getCount and the build loop both use this length.
     */
    private String[] title = new String[]{"所有", "待签署", "待支付", "待确认", "待发货", "待收货", "已完成"};
    private ArrayList<BaseFragment> fragList;

    /**
     * Index of the starting tab from the "type" extra, 0 when absent; ViewPager clamps an
     * out-of-range value to the first or last page.
     */
    private int type;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_indicator);
        binding.includeSearch.includeSearch.setVisibility(View.VISIBLE);
        binding.include.normalTitle.setText("订单");

        type = getIntent().getIntExtra("type", 0);

        initViewpager();
        initListener();
    }

    private void initListener() {
        // Same search wiring as the enquiry list: Enter and every text change post SEARCH_ORDER
        // with the current query, and Enter is not consumed.
        binding.includeSearch.etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(activity);
                String content = binding.includeSearch.etSearch.getText().toString();
                EventBus.getDefault().post(new TagEvent(AppConstant.SEARCH_ORDER, content));
            }
            return false;
        });
        binding.includeSearch.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EventBus.getDefault().post(new TagEvent(AppConstant.SEARCH_ORDER, s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initViewpager() {
        fragList = new ArrayList<>();

        for (int i = 0; i < title.length; i++) {
            // Unlike the enquiry list, a fragment gets its int position, not a status string; for
            // example the "待支付" tab is index 2.
            OrderListFragment fragment = new OrderListFragment(i);
            fragList.add(fragment);
        }
        // With no setOffscreenPageLimit, ViewPager's default of one page on each side applies, so
        // pages further away may have their views destroyed.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList);
        binding.viewPager.setAdapter(adapter);
        initMagicIndicator();

        // Called after the indicator is bound, so the strip receives the page change and
        // highlights the same starting tab.
        binding.viewPager.setCurrentItem(type);
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Titles use the same style as the enquiry list: grey and scaled to 0.8 when
                // unselected, darker and full size when selected, bold 18 text with 15dp side
                // padding.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_999999));
                titleView.setTextSize(18);
                titleView.setMinScale(0.8f);
                titleView.setPadding(UIUtil.dip2px(context, 15), 0, UIUtil.dip2px(context, 15), 0);
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_232324));
                titleView.setTypeface(null, Typeface.BOLD);
                titleView.setText(title[index]);
                // Tapping a title moves the pager; the bound indicator then follows.
                titleView.setOnClickListener(v -> {
                    binding.viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title's content and 2dp high, converted to
                // pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Links the pager's scroll and page-selected callbacks to the strip so swipes move the
        // underline and title scale.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; only a successful image-picker
        // result is forwarded.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            String url = localMedia.get(0).getCompressPath();
            // Picked voucher image path is sent as event CHOOSE_IMAGE to every live tab; a tab
            // where pay was tapped takes it. Only the first picked item is used.
            EventBus.getDefault().post(new TagEvent(AppConstant.CHOOSE_IMAGE, url));
        }
    }
}
