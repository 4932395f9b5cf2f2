/*
 * Shows enquiries in five tabs, each an EnquiryListFragment given one status string, paged by a
 * ViewPager under a MagicIndicator tab strip. initView sets the layout, then initViewpager builds
 * the fragments and adapter and calls initMagicIndicator, which links the strip to the pager. The
 * search box of the shared layout is shown, and its text reaches the fragments only through
 * EventBus, never by direct calls.
 */
package com.zalsabex.mall.business.order.ui;

import android.content.Context;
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
import com.zalsabex.mall.business.order.ui.fragment.EnquiryListFragment;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityNormalIndicatorBinding;
import com.elnoro.baselib.base.BaseFragment;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.ScaleTransitionPagerTitleView;
import com.elnoro.baselib.common.utils.TagEvent;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

public class EnquiryListActivity extends BaseMallActivity {


    /**
     * title and type are parallel arrays: index i gives tab i its label and fragment i its status
     * string, and the first tab gets an empty string. getCount and the build loop both count
     * title.length and read type with the same index, so both arrays must keep the same length and
     * order.
     */
    private String[] title = new String[]{"所有", "待报价", "已报价", "已关闭", "已下单"};
    private String[] type = new String[]{"", "wait_offer", "offer", "offer_close", "ordered"};
    private ArrayList<BaseFragment> fragList;
    /**
     * Set in initView; every view lookup in this class goes through it, so it is null before
     * initView runs.
     */
    public ActivityNormalIndicatorBinding binding;

    @Override
    public void initView() {
        super.initView();
        // Sets the content view and returns its binding in one call, so it must come before
        // initViewpager and initSearchListener, which both read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_indicator);
        binding.include.normalTitle.setText("询价单");
        // The search bar in activity_normal_indicator is made visible here; the order list screen
        // uses the same layout.
        binding.includeSearch.includeSearch.setVisibility(View.VISIBLE);
        initViewpager();
        initSearchListener();
    }

    private void initSearchListener() {
        // onKey fires for both the down and the up event of every key; testing for Enter with
        // ACTION_DOWN posts the query once per press.
        binding.includeSearch.etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(activity);
                String content = binding.includeSearch.etSearch.getText().toString();
                // Event SEARCH_ORDER carries the query text to every live EnquiryListFragment; each
                // fragment decides how to filter.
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
                // Every keystroke also posts SEARCH_ORDER, so Enter just repeats the current text;
                // clearing the box posts an empty query.
                EventBus.getDefault().post(new TagEvent(AppConstant.SEARCH_ORDER, s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initViewpager() {
        fragList = new ArrayList<>();

        // Builds one fragment per tab; for example i = 1 pairs the "待报价" label with a fragment
        // built on "wait_offer".
        for (int i = 0; i < title.length; i++) {
            EnquiryListFragment fragment = new EnquiryListFragment(type[i]);
            fragList.add(fragment);
        }
        // A limit of 4 on either side of the current page covers all five pages from any position,
        // so the pager never tears any of them down while paging.
        binding.viewPager.setOffscreenPageLimit(4);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList);
        binding.viewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = binding.magicIndicator;
        // CommonNavigator asks the adapter below for one title view per index and for a single
        // indicator.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Unselected titles use color_999999 and shrink to 0.8 of full size; the selected
                // title uses color_232324 at full size, with 15dp of side padding converted to
                // pixels.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_999999));
                titleView.setTextSize(18);
                titleView.setMinScale(0.8f);
                titleView.setPadding(UIUtil.dip2px(context, 15), 0, UIUtil.dip2px(context, 15), 0);
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_232324));
                titleView.setTypeface(null, Typeface.BOLD);
                titleView.setText(title[index]);
                // Tapping a title moves the pager, and the pager's callbacks then move the
                // indicator back in step.
                titleView.setOnClickListener(v -> {
                    binding.viewPager.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title's content rather than
                // the whole tab; its 2dp height is converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and page-selected callbacks to the indicator, so the
        // underline and title scale follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
    }

}
