/*
 * Drives the home screen from its HomeFragment. The constructor sets up the banner, the two-column
 * goods grid and the refresh listeners, then requests the location and the first goods page.
 * Pull-to-refresh repeats those two requests, and load-more asks for the page held in mPage. Both
 * requests are bound to the fragment's lifecycle through RxUtil and send network errors to the
 * fragment's error handler. Results are written straight into views of the fragment's binding, so
 * the binding must exist before this object is built.
 */
package com.zalsabex.mall.business.home.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.GoodsHttpClientApi;
import com.zalsabex.mall.business.home.HomeFragment;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.home.adapter.CommonImageTextAdapter;
import com.zalsabex.mall.business.home.bean.DataBean;
import com.zalsabex.mall.business.home.bean.TakePhotoBean;
import com.zalsabex.mall.business.search.AllGoodsCateActivity;
import com.zalsabex.mall.business.search.adapter.SearchGoodsResultListAdapter;
import com.zalsabex.mall.business.search.bean.SearchGoodsBean;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.elnoro.baselib.common.utils.GlideRoundTransform;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeViewModel {

    private HomeFragment fragment;
    private Context mContext;
    //轮播数据集合
    private List<String> bannerList;
    private CommonImageTextAdapter cateAdapter;
    private SearchGoodsResultListAdapter searchResultAdapter;
    private ArrayList<TakePhotoBean> cateDataList;
    /**
     * The next page to request. queryGoods sets it to the page asked for and adds one only on a
     * code-0 reply, so after page 1 loads it is 2, and after a failed page 2 it stays 2 for the
     * retry.
     */
    private int mPage = 1;
    //搜索分页
    private List<SearchGoodsBean> goodsDataList;

    public HomeViewModel(HomeFragment fragment) {
        this.fragment = fragment;
        // The context is taken before initUi because the banner indicator, the grid manager and
        // the empty view are all built from it.
        mContext = fragment.getContext();
        initUi();
        initData();
    }

    private void initUi() {
        //初始化轮播
        initBanner(fragment.binding.banner, new ArrayList<>());
        initSearchRecyclerview();
        initListener();

    }

    private void initData() {
        //获取位置信息
        getLocation();
        queryGoods(1);

    }

    private void initListener() {

        fragment.binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is closed at once rather than when the data arrives; initData
            // then restarts paging by querying page 1.
            fragment.binding.smartLayout.finishRefresh();
            initData();
        });

        fragment.binding.smartLayout.setOnLoadMoreListener(refreshLayout -> queryGoods(mPage));

    }


    //初始化轮播
    public void initBanner(Banner banner, List<String> imgUrls) {
        //组装轮播数据，设置轮播
        imgUrls.add("");
        // The empty string appended above gives at least one slide even for an empty list, and it
        // changes the caller's list. Every slide shows the bundled banner1 image regardless of its
        // data.
        banner.setAdapter(new BannerImageAdapter<DataBean>(DataBean.fromUrls(imgUrls)) {
            @Override
            public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(R.mipmap.banner1)
                        .apply(GlideRoundTransform.getOptions(0).fitCenter())
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(fragment)//添加生命周期自动处理销毁轮播资源
                .setIndicator(new CircleIndicator(mContext));
    }

    private void initCateRecyclerview() {

    }

    private void initSearchRecyclerview() {
        // Two columns per row; the empty view with its no-goods message appears whenever the
        // adapter holds no items, such as after an empty first page.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        fragment.binding.rvGoods.setLayoutManager(manager);
        searchResultAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        fragment.binding.rvGoods.setAdapter(searchResultAdapter);
        searchResultAdapter.setEmptyView(ListEmptyView.EmptyView(mContext, "暂无相关商品"));
    }

    //获取位置
    public void getLocation() {
        HomeHttpClientApi homeHttpClientApi = HttpManager.getInstance().getApi(HomeHttpClientApi.class);
        homeHttpClientApi.getLocation()
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("home", "getLocation==" + t);
                        // The reply is a raw JSON string; only code 0 puts data.currentLocation
                        // into tvName, and any other code changes nothing on screen.
                        JSONObject object = (JSONObject) JSON.parse(t);
                        if (object.getInteger("code") == 0) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            fragment.binding.tvName.setText(jsonObject.getString("currentLocation"));
                        }
                    }
                });
    }

    //商品搜索(分页查询)
    public void queryGoods(int page) {
        mPage = page;
        // The base search parameters come from PhoneModelUtils, and pageIndex and pageSize are
        // added on top, so page 3 asks for the third slice of AppConstant.PAGE_SIZE results.
        Map<String, Object> searchMap = PhoneModelUtils.getSearchGoodsMap();
        GoodsHttpClientApi goodsHttpClientApi = HttpManager.getInstance().getApi(GoodsHttpClientApi.class);
        searchMap.put("pageIndex", page);
        searchMap.put("pageSize", AppConstant.PAGE_SIZE);
        goodsHttpClientApi.queryGoods(searchMap)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("register", "search==goods" + t);
                        JSONObject object = (JSONObject) JSON.parse(t);
                        if (object.getInteger("code") == 0) {
                            mPage++;
                            JSONObject jsonObject = object.getJSONObject("data");
                            // Reaching the last page tells the refresh layout to stop offering
                            // load-more.
                            if (!jsonObject.getBoolean("hasNextPage")) {
                                fragment.binding.smartLayout.setNoMoreData(true);
                            }
                            // On an empty later page the existing items are kept.
                            if (jsonObject.getJSONArray("rows").size() == 0) {
                                // An empty first page clears the list so the empty view shows.
                                if (page == 1) {
                                    //清空列表
                                    searchResultAdapter.setNewInstance(new ArrayList<>());
                                }
                                fragment.binding.smartLayout.finishLoadMore();
                                return;
                            }

                            goodsDataList = JSONObject.parseArray(jsonObject.getJSONArray("rows").toString(), SearchGoodsBean.class);
                            // Page 1 replaces the whole list, which also covers pull-to-refresh;
                            // later pages append to what is shown.
                            if (page == 1) {
                                searchResultAdapter.setList(goodsDataList);
                            } else {
                                //添加数据
                                searchResultAdapter.addData(goodsDataList);
                            }
                            fragment.binding.smartLayout.finishLoadMore();
                        } else {
                            // A non-zero code ends the load-more as failed, and mPage is not
                            // advanced, so the next load-more asks for the same page again.
                            fragment.binding.smartLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The error goes to the base subscriber first, then the load-more is ended
                        // as failed so its indicator stops.
                        fragment.binding.smartLayout.finishLoadMore(false);
                    }
                });
    }

    public void click(View v) {
        // Routes taps by view id; ids other than the two handled here are ignored.
        switch (v.getId()) {
            case R.id.tv_goods_more:
                //商品分类
                fragment.startActivity(new Intent(mContext, AllGoodsCateActivity.class));
                break;
            case R.id.tv_search:
                //搜索
                IntentUtils.startSearch(mContext);
                break;
            default:
                break;
        }
    }
}
