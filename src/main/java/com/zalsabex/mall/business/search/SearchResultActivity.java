/*
 * Lists the goods that match a category id and/or a keyword, page by page, in a two-column grid.
 * Every request goes through queryGoods, which writes the page, category and keyword into the
 * shared searchMap and sends it; page 1 replaces the adapter's list and later pages are appended.
 * The first load, Enter in the search bar, the rank bar and pull-to-refresh all ask for page 1;
 * load-more asks for mPage. The rank bar writes its sort keys straight into searchMap, so they
 * stay in place across refreshes and later pages until "综合" removes them.
 */
package com.zalsabex.mall.business.search;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.goods.GoodsHttpClientApi;
import com.zalsabex.mall.business.search.adapter.SearchGoodsResultListAdapter;
import com.zalsabex.mall.business.search.bean.SearchGoodsBean;
import com.zalsabex.mall.databinding.ActivitySearchGoodsResultListBinding;
import com.zalsabex.mall.databinding.LayoutNormalListBinding;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Goods of a category (extra categoryId) and/or a keyword (extra searchKey), in a paged two-column
 * grid (shm/goods). The rank bar writes its sort keys (orderType, sortType) into the query map and
 * reloads page 1; "综合" removes them. Enter in the search bar searches the new keyword.
 * activity_search_goods_result_list: include (normal_layout_title), include_search
 * (normal_search_layout), rank_view (SalesPriceFiltrateRankView), list_layout (layout_normal_list).
 */
public class SearchResultActivity extends BaseMallActivity {

    public ActivitySearchGoodsResultListBinding binding;
    /**
     * queryGoods sends a null extra as an empty string. categoryId never changes after initView;
     * searchKey changes on Enter.
     */
    private String categoryId;
    private String searchKey;
    /**
     * Next page to request; advanced only after a successful response.
     */
    private int mPage = 1;
    /**
     * Kept across requests so the rank bar's sort keys stay in it.
     */
    private Map<String, Object> searchMap;
    private SearchGoodsResultListAdapter searchResultAdapter;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_goods_result_list);
        binding.include.normalTitle.setText("商品列表");
        categoryId = getIntent().getStringExtra("categoryId");
        searchKey = getIntent().getStringExtra("searchKey");
        searchMap = PhoneModelUtils.getSearchGoodsMap();

        binding.includeSearch.includeSearch.setVisibility(View.VISIBLE);
        binding.includeSearch.etSearch.setText(searchKey);
        binding.includeSearch.etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(activity);
                // A new keyword keeps the category and the current sort keys and starts again at
                // page 1.
                searchKey = binding.includeSearch.etSearch.getText().toString().trim();
                queryGoods(1);
                return true;
            }
            return false;
        });
        binding.rankView.setOnFilterClickListener((v, position, selectValue, map) -> {
            // "筛选" sends no request; any other choice reloads page 1 with whatever keys the rank
            // view has left in searchMap.
            if ("筛选".equals(selectValue)) {
                return;
            }
            if ("综合".equals(selectValue)) {
                searchMap.remove("orderType");
                searchMap.remove("sortType");
            }
            queryGoods(1);
        }, searchMap);

        initSearchRecyclerview();
        initListener();
        queryGoods(1);
    }

    private void initSearchRecyclerview() {
        LayoutNormalListBinding list = binding.listLayout;
        list.rvList.setLayoutManager(new GridLayoutManager(activity, 2));
        list.rvList.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        searchResultAdapter = new SearchGoodsResultListAdapter(R.layout.item_search_goods_list);
        list.rvList.setAdapter(searchResultAdapter);
        // The empty view shows when page 1 brings no rows or a null list.
        searchResultAdapter.setEmptyView(ListEmptyView.EmptyView(activity, "暂无相关商品"));
    }

    private void initListener() {
        binding.listLayout.smartLayout.setEnableRefresh(true);
        binding.listLayout.smartLayout.setEnableLoadMore(true);
        binding.listLayout.smartLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh spinner is closed at once, before the request is sent, not when its
            // response arrives.
            binding.listLayout.smartLayout.finishRefresh();
            queryGoods(1);
        });
        // mPage is the page after the last one that loaded, e.g. 2 after page 1.
        binding.listLayout.smartLayout.setOnLoadMoreListener(refreshLayout -> queryGoods(mPage));
    }

    public void queryGoods(int page) {
        // For example, when page 1 succeeds mPage becomes 2; load-more then calls queryGoods(2),
        // and its success makes mPage 3. A non-zero code returns before the advance, so mPage
        // stays at the requested page and the next load-more asks for it again.
        mPage = page;
        if (page == 1) {
            // Reset here so load-more works again after an earlier last page.
            binding.listLayout.smartLayout.setNoMoreData(false);
        }
        searchMap.put("pageIndex", page);
        searchMap.put("goodCategory", categoryId == null ? "" : categoryId);
        searchMap.put("keyWords", searchKey == null ? "" : searchKey);
        GoodsHttpClientApi api = HttpManager.getInstance().getApi(GoodsHttpClientApi.class);
        api.queryGoods(searchMap)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("search", "search==goods" + t);
                        // Load-more is finished on every response, including ones with an error
                        // code.
                        binding.listLayout.smartLayout.finishLoadMore();
                        JSONObject object = (JSONObject) JSON.parse(t);
                        if (object.getInteger("code") != 0) {
                            ToastUtils.show(object.getString("message"));
                            return;
                        }
                        mPage = page + 1;
                        JSONObject data = object.getJSONObject("data");
                        // When there is no next page, load-more stays off until the next page-1
                        // query resets it.
                        if (!data.getBoolean("hasNextPage")) {
                            binding.listLayout.smartLayout.setNoMoreData(true);
                        }
                        List<SearchGoodsBean> goodsDataList = JSON.parseArray(data.getJSONArray("rows").toString(), SearchGoodsBean.class);
                        // Page 1 replaces the list, with null turned into an empty list; later
                        // pages are appended, and a null list adds nothing.
                        if (page == 1) {
                            searchResultAdapter.setList(goodsDataList == null ? new ArrayList<>() : goodsDataList);
                        } else if (goodsDataList != null) {
                            searchResultAdapter.addData(goodsDataList);
                        }
                    }
                });
    }
}
