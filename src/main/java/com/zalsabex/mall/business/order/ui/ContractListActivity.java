/*
 * Shows the user's contracts in three swipeable tabs, one ContractListFragment per status group,
 * with a MagicIndicator tab strip bound to the ViewPager. The arrays title and type are parallel:
 * index i gives both the tab label and the status string handed to the fragment at that position.
 * A picker behind the title bar's right text switches between personal and company identity. That
 * choice is not passed to the fragments directly but broadcast as an EventBus TagEvent, so only
 * subscribers to SEARCH_ORDER receive it.
 */
package com.zalsabex.mall.business.order.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.adapter.ViewPagerFragmentAdapter;
import com.zalsabex.mall.business.order.ui.fragment.ContractListFragment;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityNormalIndicatorBinding;
import com.zalsabex.mall.widget.view.PickerView;
import com.elnoro.baselib.base.BaseFragment;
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

public class ContractListActivity extends BaseMallActivity {
    public ActivityNormalIndicatorBinding binding;
    private ArrayList<BaseFragment> fragList;
    /**
     * Must keep the same length and order as type, because initViewpager reads type by each
     * title's index.
     */
    private String[] title = {"签署中", "签署完成", "已关闭"};
    /**
     * The first entry passes three comma-joined statuses as a single string to the in-progress
     * tab's fragment.
     */
    private String[] type = {"partyA_to_be_signed,partyB_to_be_signed,created", "completed", "contract_void"};

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_indicator);
        binding.include.normalTitle.setText("我的合同");
        binding.include.normalRightText.setText("企业身份");
        initViewpager();
        binding.include.normalRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> stringList = new ArrayList<>();
                stringList.add("个人身份");
                stringList.add("企业身份");
                PickerView.pickerPop(activity, stringList, content -> {
                    String text = (String) content;
                    String companyType;
                    // Any pick other than the personal label maps to COMPANY_TYPE, and the right
                    // text is updated to show the chosen label.
                    if (text.equals("个人身份")) {
                        companyType = "PERSON_TYPE";
                    } else {
                        companyType = "COMPANY_TYPE";
                    }
                    binding.include.normalRightText.setText(text);
                    // The fragments are not called directly; they learn the new identity through
                    // event SEARCH_ORDER carrying "PERSON_TYPE" or "COMPANY_TYPE".
                    EventBus.getDefault().post(new TagEvent(AppConstant.SEARCH_ORDER, companyType));
                });
            }
        });
    }

    private void initViewpager() {
        fragList = new ArrayList<>();
        // One fragment per title; for example, index 1 gets the tab "签署完成" and the status
        // "completed".
        for (int i = 0; i < title.length; i++) {
            ContractListFragment fragment = new ContractListFragment(type[i]);
            fragList.add(fragment);
        }
        // With only three pages, any limit of two or more keeps every fragment attached while
        // another tab is shown.
        binding.viewPager.setOffscreenPageLimit(4);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList);
        binding.viewPager.setAdapter(adapter);
        // The indicator is built after the adapter is set, so ViewPagerHelper.bind links the strip
        // to a pager that already has its pages.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = binding.magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from title, matching the number of fragments created in
                // initViewpager.
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_999999));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setMinScale(0.8f);
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 35), 0, UIUtil.dip2px(context, 35), 0);
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_232324));
                simplePagerTitleView.setTypeface(null, Typeface.BOLD);
                simplePagerTitleView.setText(title[index]);
                // Tapping a title moves the pager; the reverse direction, where swiping moves the
                // strip's selection and line, comes from ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the 2dp line to the title text rather than to the whole
                // padded tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.main_color));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
    }

}
