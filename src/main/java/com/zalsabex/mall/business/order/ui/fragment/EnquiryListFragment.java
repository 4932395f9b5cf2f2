/*
 * Shows the enquiries for one status as a paged pull-to-refresh list, where each row can open its
 * detail, be closed, be deleted or move on to order confirmation. The status comes from the
 * fragment arguments and the keyword filter from search events, and enquiryList sends both with
 * every request. Row actions call the order API for the row at the clicked position and update
 * that row in place instead of reloading the list. enquiryList, the refresh callbacks and the
 * event handler share mPage, which after each successful response points at the next page.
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
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.order.adapter.EnquiryOrderListAdapter;
import com.zalsabex.mall.business.order.bean.EnquiryOrderListBean;
import com.zalsabex.mall.business.order.view.GetConfirmGoodsBeanUtils;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.LayoutNormalListBinding;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.gyf.immersionbar.ImmersionBar;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.common.widget.loading.LoadingUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnquiryListFragment extends BaseMallFragment {


    public LayoutNormalListBinding binding;


    /**
     * Owns the rows on screen; click positions index into its data, and close and delete read
     * their row from here.
     */
    private EnquiryOrderListAdapter orderListAdapter;
    /**
     * Holds only the rows of the latest non-empty page, as parsed in enquiryList.
     */
    private List<EnquiryOrderListBean> orderDataList;
    /**
     * Sent as keyWords with every request and changed only by a SEARCH_ORDER event, so refresh and
     * load more keep the last search.
     */
    private String keyWords = "";
    private String type;

    /** For the system, which recreates the fragment with its arguments. */
    public EnquiryListFragment() {
    }

    /**
     * Stores the status in the arguments as well, because a fragment the system rebuilds gets only
     * its arguments back.
     */
    public EnquiryListFragment(String  type) {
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
        // Registered here and released in onDestroy; an event that arrives before the page is
        // shown still reloads through the adapter built below.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        type = getArguments().getString("type");
        // The list is built with the view, so a search or reload event reaching a page not shown
        // yet finds its adapter.
        initSearchRecyclerview();
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Loading waits until the page is first seen; the automatic refresh started in initview
        // then requests page 1.
        initview();
    }
    @Subscribe( threadMode = ThreadMode.MAIN)
    public void onEventBack(TagEvent tag) {
        int msgCode = tag.getData();
        // SEARCH_ORDER replaces the keyword filter and reloads; REFRESH_CODE reloads from page 1
        // with the current keyword.
        if (msgCode == AppConstant.SEARCH_ORDER) {
            keyWords = tag.getContent();
            enquiryList(1);
        }else if (msgCode == AppConstant.REFRESH_CODE) {
            enquiryList(1);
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
        orderListAdapter = new EnquiryOrderListAdapter(R.layout.item_enquiry_list);
        binding.rvList.setAdapter(orderListAdapter);
        orderListAdapter.setEmptyView(ListEmptyView.EmptyView(mContext,""));
        // Child clicks are told apart by view id; position is the row's index in the adapter data
        // at the moment of the click.
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.tv_check_order://查看报价
                    // Opens the detail screen with the row's orderId, not the enquiryCode that
                    // close and delete use.
                    IntentUtils.startOrderDetail(mContext,orderListAdapter.getData().get(position).orderId);
                    break;
                case R.id.tv_close://关闭询价
                    // Close and delete both ask for confirmation first; showConfirmDialog picks
                    // the action from the prompt text.
                    showConfirmDialog(position,"确认关闭询价单吗？");
                    break;
                case R.id.tv_delete_order://删除询价单
                    showConfirmDialog(position,"确认删除询价单吗？");
                    break;
                case R.id.tv_go_pay://去成交
                    // Turns the row into cart beans for the order confirmation screen, which is
                    // opened from the inherited activity field.
                    List<GoodsCartTypeBean> beans = GetConfirmGoodsBeanUtils.getObject(orderListAdapter.getData().get(position));
                    IntentUtils.startConfirmOrder(activity,beans);
                    break;

            }
        });
    }

    /**
     * Runs the chosen action only on confirm. The choice rests on the prompt: the delete prompt
     * contains 删除 and the close prompt does not, so editing either prompt can change which request
     * is sent.
     */
    private void showConfirmDialog(int position, String text){
        CommonConfirmDialog.showConfirmDialog(activity, "", text, content -> {
            if(text.contains("删除")){
                deleteEnquiryOrder(position);
            }else{
                closeEnquiryOrder(position);
            }

        });
    }

    /**
     * Closes the enquiry on the server by its enquiryCode; on code 0 it marks the same bean closed
     * and redraws only that position.
     */
    private void closeEnquiryOrder(int position){
        // The bean is taken before the request, so the reply updates this object even if the list
        // changes in the meantime.
        EnquiryOrderListBean bean= orderListAdapter.getData().get(position);
        LoadingUtil.showLoading(mContext);
        OrderHttpClientApi orderHttpClientApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        orderHttpClientApi.closeEnquiry(bean.enquiryCode)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("enquiry","enquiry_close"+t);
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        int code = jsonObject.getInteger("code");
                        // Loading is hidden for every reply before the code is checked, so a
                        // non-zero code clears it too.
                        LoadingUtil.hideLoading(mContext);
                        if(code == 0){
                            // Changes the status locally instead of reloading; the redraw then
                            // shows the row with its new status.
                            bean.enquiryStatus = "offer_close";
                            orderListAdapter.notifyItemChanged(position);
                        }



                    }
                });

    }

    /**
     * Deletes by enquiryCode without a loading dialog; on code 0 the row leaves the list.
     */
    private void deleteEnquiryOrder(int position){
        EnquiryOrderListBean bean= orderListAdapter.getData().get(position);
        OrderHttpClientApi orderHttpClientApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        orderHttpClientApi.deleteEnquiry(bean.enquiryCode)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("enquiry","enquiry_delete"+t);
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        if(jsonObject.getInteger("code") == 0){
                            // Removes the bean captured before the request rather than a position,
                            // so the right row goes even if positions have shifted.
                            orderListAdapter.remove(bean);
                        }

                    }
                });

    }
    private void initListener() {
        binding.smartLayout.setEnableRefresh(true);  //是否启用下拉刷新功能
        binding.smartLayout.setEnableLoadMore(true);  //是否启用上拉加载功能
        // Starts a pull-to-refresh; the refresh listener below is what loads page 1.
        binding.smartLayout.autoRefresh();
        binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            binding.smartLayout.finishRefresh();
            enquiryList(1);
        });
        // A failed request leaves mPage on the page that failed, so load more tries that page
        // again.
        binding.smartLayout.setOnLoadMoreListener(refreshLayout -> enquiryList(mPage));
    }
    /**
     * Next page to request. enquiryList(1) sets it to 1 and a successful reply raises it to 2 for
     * the next load more.
     */
    private int mPage =1;

    /**
     * Requests one page with the current keyword and status and applies the reply: page 1 replaces
     * the rows, later pages append, and an empty page 1 clears the list.
     */
    public void enquiryList(int page) {
        mPage = page;
        Map<String, Object> map = PhoneModelUtils.getMap();
        OrderHttpClientApi orderHttpClientApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        map.put("pageIndex" , page);
        map.put("pageSize" , AppConstant.PAGE_SIZE);
        map.put("keyWords" , keyWords);
        map.put("status" , type);
        // The user id read from MMKV under the key useId is passed as its own argument beside the
        // query map.
        orderHttpClientApi.enquiryList(MMKVUtils.getString("useId"),map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("enquiry","search==enquiry"+t);
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        // Other codes mark the load more as failed and leave the rows and mPage
                        // unchanged.
                        if(jsonObject.getInteger("code") == 0){
                            // Raised only on success; for example, a reply to page 3 makes the
                            // next load more ask for page 4.
                            mPage++;
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Load-more is off while the server reports no next page, and on
                            // again once a refresh or a new filter brings one.
                            binding.smartLayout.setNoMoreData(!dataObject.getBoolean("hasNextPage"));
                            if(dataObject.getJSONArray("rows").size()==0){
                                if(page ==1 ){
                                    orderListAdapter.setNewInstance(new ArrayList<>());
                                }else{
                                    // An empty later page keeps the rows and ends the load more.
                                    binding.smartLayout.finishLoadMore();
                                    return;
                                }
                            }else{
                                orderDataList = JSONObject.parseArray(dataObject.getJSONArray("rows").toString(),EnquiryOrderListBean.class);
                                if(page ==1 ){
                                    // setList on page 1 drops rows left from an earlier keyword or
                                    // a refresh.
                                    orderListAdapter.setList(orderDataList);
                                }else{
                                    orderListAdapter.addData(orderDataList);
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
                        // After the base error handling, the footer is marked failed and mPage
                        // still names this page.
                        binding.smartLayout.finishLoadMore(false);
                    }
                });

    }

}
