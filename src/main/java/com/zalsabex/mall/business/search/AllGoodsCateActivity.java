/*
 * Shows every top-level category as a tab over a ViewPager. initView sets the layout and requests
 * the category tree. Only a response with code 0 fills cateList and builds the pages and then the
 * tab strip. The pager and the tab adapter both read cateList, so they report the same count and
 * index i of one matches index i of the other. Until that response arrives, the pager has no
 * adapter and there are no tabs.
 */
package com.zalsabex.mall.business.search;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.classify.bean.CateBean;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.home.adapter.ViewPagerFragmentAdapter;
import com.zalsabex.mall.business.search.ui.CateChildFragment;
import com.zalsabex.mall.databinding.ActivityNormalIndicatorBinding;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.base.BaseFragment;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.ScaleTransitionPagerTitleView;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All goods by category: one tab per top category of the category tree (the one the Classify tab
 * loads), each page a CateChildFragment of that category.
 */
public class AllGoodsCateActivity extends BaseMallActivity {

    public ActivityNormalIndicatorBinding binding;
    /**
     * Empty until the response arrives, so any count read before then is 0.
     */
    private List<CateBean> cateList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_indicator);
        binding.include.normalTitle.setText("商品分类");
        queryCate();
    }

    private void queryCate() {
        Map<String, Object> params = new HashMap<>();
        // The query sends no parentId and treeFormat true, with the key "channl" set to "PC".
        params.put("channl", "PC");
        params.put("parentId", "");
        params.put("treeFormat", true);
        HomeHttpClientApi api = HttpManager.getInstance().getApi(HomeHttpClientApi.class);
        api.subCategoryList(params)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("cate", "allCate==" + t);
                        JSONObject object = (JSONObject) JSON.parse(t);
                        if (object.getInteger("code") == 0) {
                            // The list is replaced, not merged, before initViewpager reads it; a
                            // non-zero code shows the message and leaves the screen without pages.
                            cateList = JSON.parseArray(object.getJSONArray("data").toString(), CateBean.class);
                            initViewpager();
                        } else {
                            ToastUtils.show(object.getString("message"));
                        }
                    }
                });
    }

    private void initViewpager() {
        ArrayList<BaseFragment> fragList = new ArrayList<>();
        for (CateBean cateBean : cateList) {
            // One fragment per category, in response order, each given only its category's id.
            fragList.add(new CateChildFragment(cateBean.categoryId));
        }
        // The adapter is created only here, after the data has arrived, so its count is final when
        // the pager first asks for it.
        binding.viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList));
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cateList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Unselected titles use color_999999 and the selected one color_232324, with a
                // minimum scale of 0.8, bold 18sp text and 15dp padding on each side.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(activity, R.color.color_999999));
                titleView.setTextSize(18);
                titleView.setMinScale(0.8f);
                titleView.setPadding(UIUtil.dip2px(context, 15), 0, UIUtil.dip2px(context, 15), 0);
                titleView.setSelectedColor(ContextCompat.getColor(activity, R.color.color_232324));
                titleView.setTypeface(null, Typeface.BOLD);
                // The title text is the category name at the same index as the page.
                titleView.setText(cateList.get(index).categoryName);
                // Tapping a title moves the pager to that title's index, which each title view
                // captures.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the width of the title's text; the line
                // is 2dp high and uses main_color.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ContextCompat.getColor(activity, R.color.main_color));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scrolling and page changes to the indicator, so swipes and
        // title taps keep the pager and the tabs in step.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
