/*
 * Shows the contracts for one status as a paged pull-to-refresh list, and reloads that list when a
 * search event arrives. The status comes from the fragment arguments and the type filter from
 * contractType, and contractList sends both with every request. initRootView builds the view and
 * adapter, but nothing loads until onFirstUserVisible sets up the refresh layout and starts an
 * automatic refresh. contractList and both refresh callbacks share mPage, which after each
 * successful response points at the next page to request.
 */
package com.zalsabex.mall.business.order.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallFragment;
import com.zalsabex.mall.business.order.adapter.ContractListAdapter;
import com.zalsabex.mall.business.order.bean.ContractBean;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.LayoutNormalListBinding;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.gyf.immersionbar.ImmersionBar;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List of contracts filtered by a status given at construction; contractType starts as
 * "COMPANY_TYPE" and is replaced by search events with code SEARCH_ORDER.
 */
public class ContractListFragment extends BaseMallFragment {

    /**
     * Created in initRootView; the list, empty view and refresh layout are all reached through it.
     */
    public LayoutNormalListBinding binding;

    private ContractListAdapter contractListAdapter;
    /**
     * Holds only the rows parsed from the latest non-empty response; the adapter keeps the full
     * list.
     */
    private List<ContractBean> contractDataList;
    private String contractType = "COMPANY_TYPE";
    /**
     * Sent as status; initRootView reads it back from the arguments, so it survives recreation
     * through the no-argument constructor.
     */
    private String type;

    /** For the system, which recreates the fragment with its arguments. */
    public ContractListFragment() {
    }

    /**
     * Stores the status in the arguments as well as the field, because a fragment the system
     * rebuilds gets only its arguments back.
     */
    public ContractListFragment(String  type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    private Context mContext;

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_normal_list,container,false);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
        // Registered here and released in onDestroy, so search events reach this page from view
        // creation until the fragment is destroyed.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        type = getArguments().getString("type");
        // The list is built with the view, so an identity event reaching a page not shown yet
        // finds its adapter.
        initSearchRecyclerview();
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Loading waits until the page is first shown; initview sets up the refresh layout, whose
        // automatic refresh requests page 1.
        initview();
    }

    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEventBack(TagEvent tag) {
        // Only event code SEARCH_ORDER is handled here; its content becomes the new contractType
        // and the list reloads from page 1.
        if (tag.getData() == AppConstant.SEARCH_ORDER) {
            contractType = tag.getContent();
            contractList(1);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initview(){
        initListener();
    }
    private void initSearchRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvList.setLayoutManager(manager);
        contractListAdapter = new ContractListAdapter(R.layout.item_contract_list);
        binding.rvList.setAdapter(contractListAdapter);
        // Shown while the adapter holds no rows, for example after a first page that comes back
        // empty.
        contractListAdapter.setEmptyView(ListEmptyView.EmptyView(mContext,""));
    }

    /**
     * Next page to request. contractList(1) sets it to 1 and a successful reply raises it to 2, so
     * the next load more asks for page 2.
     */
    private int mPage =1;
    private void initListener(){
        binding.smartLayout.setEnableRefresh(true);  //是否启用下拉刷新功能
        binding.smartLayout.setEnableLoadMore(true);  //是否启用上拉加载功能
        binding.smartLayout.autoRefresh();
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes at once rather than when the reply arrives; the rows update later
            // in onDataNext.
            binding.smartLayout.finishRefresh();
            contractList(1);
        });
        // A failed request leaves mPage on the page that failed, so the next load more asks for
        // that page again.
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> contractList(mPage));
    }


    /**
     * Builds the request from the map given by PhoneModelUtils.getMap() plus paging and the three
     * filters, then applies the reply to the adapter.
     */
    public void contractList(int page) {
        // Set before the request, so a failure leaves mPage on this page.
        mPage = page;
        Map<String, Object> map = PhoneModelUtils.getMap();
        OrderHttpClientApi orderHttpClientApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        map.put("pageIndex" , page);
        // Fixed page size of PAGE_SIZE rows per request.
        map.put("pageSize" , AppConstant.PAGE_SIZE);
        map.put("contractType" , contractType);
        map.put("signType" , "a_");
        map.put("status" , type);
        orderHttpClientApi.contractList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("order","search==contractList"+t);
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        // Any other code marks the load more as failed and keeps both the rows and
                        // mPage.
                        if(jsonObject.getInteger("code") == 0){
                            mPage++;
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Load-more is off while the server reports no next page, and on
                            // again once a refresh or a new filter brings one.
                            binding.smartLayout.setNoMoreData(!dataObject.getBoolean("hasNextPage"));
                            if(dataObject.getJSONArray("rows").size()==0){
                                if(page ==1 ){
                                    contractListAdapter.setNewInstance(new ArrayList<>());
                                }else{
                                    // An empty later page keeps the rows and ends the load more.
                                    binding.smartLayout.finishLoadMore();
                                    return;
                                }
                            }else{
                                contractDataList = JSONObject.parseArray(dataObject.getJSONArray("rows").toString(),ContractBean.class);
                                if(page ==1 ){
                                    // Page 1 replaces the rows rather than appending, so a refresh
                                    // or a new contractType drops the old rows.
                                    contractListAdapter.setList(contractDataList);
                                }else{
                                    contractListAdapter.addData(contractDataList);
                                }
                                binding.smartLayout.finishLoadMore();
                            }

                        }else{
                            binding.smartLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The base subscriber handles the error first; the footer is then marked
                        // failed and mPage stays on this page.
                        binding.smartLayout.finishLoadMore(false);
                    }
                });

    }

}
