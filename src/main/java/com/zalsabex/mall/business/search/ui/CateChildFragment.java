/*
 * Shows the goods of one category in a two-column grid and pages through them from the server.
 * initRootView inflates the layout and reads categoryId back from the arguments, while the list
 * and the refresh listeners are only set up on the first user-visible call. Both pull-to-refresh
 * and load more end in queryGoods, which sends the page index and category. On a zero code it
 * replaces the list for page 1 or appends for later pages, and advances mPage so the next load
 * more asks for the following page.
 */
package com.zalsabex.mall.business.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallFragment;
import com.zalsabex.mall.business.goods.GoodsHttpClientApi;
import com.zalsabex.mall.business.search.adapter.SearchGoodsResultListAdapter;
import com.zalsabex.mall.business.search.bean.SearchGoodsBean;
import com.zalsabex.mall.databinding.LayoutNormalListBinding;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.gyf.immersionbar.ImmersionBar;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CateChildFragment extends BaseMallFragment {

    private Context mContext;

    private String categoryId;
    /**
     * Next page to request: queryGoods sets it to the requested page and adds one after a
     * zero-code response, e.g. page 1 loads and mPage becomes 2, so load more asks for page 2.
     */
    private int mPage = 1;

    public LayoutNormalListBinding binding;

    private SearchGoodsResultListAdapter searchResultAdapter;

    private List<SearchGoodsBean> goodsDataList;

    /**
     * The system restores a page through this constructor; the category id comes back from the
     * arguments.
     */
    public CateChildFragment() {
    }

    /**
     * Holds the category id that is sent as goodCategory on every query, and keeps it in the
     * arguments for a restored page.
     */
    public CateChildFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        setArguments(args);
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_normal_list, container, false);
        categoryId = getArguments().getString("categoryId");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
        mContext = getActivity();
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initview() {
        // The adapter has to exist before the listeners start queries, since every response writes
        // into searchResultAdapter.
        initSearchRecyclerview();
        initListener();
    }

    private void initSearchRecyclerview() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.rvList.setLayoutManager(gridLayoutManager);
        binding.rvList.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        searchResultAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        binding.rvList.setAdapter(searchResultAdapter);
        // The adapter shows this whenever its list is empty, including after a page-1 response
        // with no rows.
        searchResultAdapter.setEmptyView(ListEmptyView.EmptyView(mContext, "暂无相关商品"));
    }

    private void initListener() {
        binding.smartLayout.setEnableRefresh(true);
        binding.smartLayout.setEnableLoadMore(true);
        binding.smartLayout.autoRefresh();
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator ends at once, before the page-1 query returns; the result
            // reaches the list later through setList.
            binding.smartLayout.finishRefresh();
            queryGoods(1);
        });
        // Load more reuses mPage, which already points past the last page that loaded.
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> queryGoods(mPage));
    }


    public void queryGoods(int page) {
        mPage = page;
        // The shared search parameters come from PhoneModelUtils, and the page and category are
        // put on top of them, replacing any keys with the same names.
        Map<String, Object> map = PhoneModelUtils.getSearchGoodsMap();
        GoodsHttpClientApi api = HttpManager.getInstance().getApi(GoodsHttpClientApi.class);
        map.put("pageIndex", page);
        map.put("goodCategory", categoryId);

        api.queryGoods(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String json) {
                        Log.i("register", "search==goods" + json);
                        com.alibaba.fastjson.JSONObject object = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSON.parse(json);
                        // Responses with a nonzero code only end a load more, so mPage stays put.
                        if (object.getInteger("code") == 0) {
                            // mPage advances even when rows comes back empty.
                            mPage++;
                            com.alibaba.fastjson.JSONObject data = object.getJSONObject("data");
                            // Once the server reports no next page, the layout stops offering load
                            // more.
                            if (!data.getBoolean("hasNextPage")) {
                                binding.smartLayout.setNoMoreData(true);
                            }
                            // An empty rows array clears the list only on page 1.
                            if (data.getJSONArray("rows").size() == 0) {
                                if (page == 1) {
                                    searchResultAdapter.setNewInstance(new ArrayList<>());
                                }
                                binding.smartLayout.finishLoadMore();
                                return;
                            }
                            goodsDataList = com.alibaba.fastjson.JSONObject.parseArray(data.getJSONArray("rows").toString(), SearchGoodsBean.class);
                            // Page 1 replaces the whole list, so a refresh drops the pages loaded
                            // before; later pages are appended after them.
                            if (page == 1) {
                                searchResultAdapter.setList(goodsDataList);
                            } else {
                                searchResultAdapter.addData(goodsDataList);
                            }
                            binding.smartLayout.finishLoadMore();
                        } else {
                            binding.smartLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Errors reaching onError end the load as failed after the base subscriber
                        // has handled them; mPage is left as it was.
                        binding.smartLayout.finishLoadMore(false);
                    }
                });
    }

}
