/*
 * Shows one tab of a paged order list, filtered by the status group that the constructor's index
 * selects, and lets the user act on each order. initRootView builds the view and adapter and
 * registers for EventBus events, while refresh and load-more listeners are wired only when the tab
 * first becomes visible. orderList fetches one page from either the list or the search endpoint
 * and replaces or appends rows, and mPage tracks the next page to request. Search, reload and
 * voucher-image events trigger requests from elsewhere, and the row buttons send cancel, delete,
 * receive, contract or offline-pay actions that patch the single row on success.
 */
package com.zalsabex.mall.business.order.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.base.BaseMallFragment;
import com.zalsabex.mall.business.order.adapter.OrderListAdapter;
import com.zalsabex.mall.business.order.bean.ContractBean;
import com.zalsabex.mall.business.order.bean.OrderListBean;
import com.zalsabex.mall.business.order.view.PayOfflineUtils;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.LayoutNormalListBinding;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.webview.utils.UploadFileUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.gyf.immersionbar.ImmersionBar;
import com.elnoro.baselib.base.BaseActivity;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.common.widget.loading.LoadingUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseMallFragment {
    public LayoutNormalListBinding binding;
    private Context mContext;
    private OrderListAdapter orderListAdapter;
    /**
     * Next page to request. orderList sets it to the requested page and increments it only after a
     * code 0 response. For example, a refresh calls orderList(1), success makes it 2, and the next
     * load-more asks for page 2. A failed response leaves it unchanged, so the next load-more
     * retries the same page.
     */
    private int mPage = 1;
    private List<OrderListBean> orderDataList;
    /**
     * Index into order_type, so it must be 0 to 6. It is reread from the arguments in
     * initRootView, so a fragment recreated through the no-arg constructor still gets its tab.
     */
    private int type;

    /**
     * Each entry is the comma-separated status filter sent as "status" for the tab with that
     * index. Index 0 combines many statuses into one tab, and the last index merges received and
     * closed orders.
     */
    private String[] order_type = {
            "signing,pending,payed,paying,posted_out,received,canceled,closed",
            "signing",
            "pending",
            "paying",
            "payed",
            "posted_out",
            "received,closed"};

    /**
     * Empty means orderList uses the plain list endpoint. Any other value switches it to the
     * search endpoint and is sent as "code". The value stays set across refreshes and load-more
     * until the next search event replaces it.
     */
    private String keyWords = "";
    /**
     * Recreated on every "去支付" tap, so a later CHOOSE_IMAGE event feeds its image to the order
     * tapped most recently.
     */
    private PayOfflineUtils payOfflineUtils;
    /**
     * Holds the String result of the last voucher upload, which is handed straight to the pay
     * helper.
     */
    private String voucher;

    /** For the system, which recreates the fragment with its arguments. */
    public OrderListFragment() {
    }

    /**
     * Stores the index both in the field and in the arguments, because only the arguments survive
     * recreation.
     */
    public OrderListFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_normal_list, container, false);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).init();
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mContext = getActivity();
        type = getArguments().getInt("type");
        // The list is built with the view, so a search or reload event reaching a page not shown
        // yet finds its adapter.
        initSearchRecyclerview();
        return binding.getRoot();
    }

    /**
     * Runs on the main thread, so it can touch the adapter and views directly. The branch is
     * chosen by the tag's data constant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBack(TagEvent tag) {
        switch (tag.getData()) {
            case AppConstant.SEARCH_ORDER:
                // 搜索
                keyWords = tag.getContent();
                // A new keyword restarts at page 1, and because keyWords is now set, orderList
                // picks the search endpoint unless the keyword is empty.
                orderList(1);
                break;
            case AppConstant.CHOOSE_IMAGE:
                // 上传凭证图片
                String content = tag.getContent();
                // Every tab hears the event; only a tab where "去支付" was tapped has a helper.
                if (payOfflineUtils == null) break;
                payOfflineUtils.setImage(content);
                // Upload options mark the file as a JPEG placed in the IMAGE directory.
                Map map = new HashMap();
                map.put("contentType", "image/jpeg");
                map.put("fileDir", "IMAGE");
                // The upload callback casts its result to a String and passes it as the voucher to
                // the helper created by the last pay tap.
                UploadFileUtils.uploadFileOCR((BaseActivity) getActivity(), new File(content), map, result -> {
                    voucher = (String) result;
                    payOfflineUtils.noticeVoucher(voucher);
                });
                break;
            case AppConstant.REFRESH_CODE:
                // 刷新列表
                orderList(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        initview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initview() {
        initListener();
    }

    private void initSearchRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvList.setLayoutManager(manager);
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list);
        binding.rvList.setAdapter(orderListAdapter);
        // The empty view shows whenever the adapter holds no rows, including after orderList
        // clears page 1.
        orderListAdapter.setEmptyView(ListEmptyView.EmptyView(mContext, ""));
        // Every handler reads the order at the clicked adapter position, so the data list must
        // still match what is on screen.
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_go_pay: // 去支付
                    // The shop id is taken from the first goods entry, so an order needs at least
                    // one goods item. On success the callback marks the row as "paying" and
                    // redraws only that row, without reloading the list.
                    payOfflineUtils = new PayOfflineUtils((BaseMallActivity) activity,
                            orderListAdapter.getData().get(position).orderId,
                            orderListAdapter.getData().get(position).goodsList.get(0).shopId,
                            content -> {
                                orderListAdapter.getData().get(position).status = "paying";
                                orderListAdapter.notifyItemChanged(position);
                            });

                    payOfflineUtils.pay(false,
                            orderListAdapter.getData().get(position));

                    break;
                case R.id.tv_confirm_receipt: // 确认收货
                    receiveOrder(position);
                    break;
                case R.id.tv_cancel_order: // 取消订单
                    showConfirmDialog(position, "确认取消订单吗？");
                    break;
                case R.id.tv_delete_order: // 删除订单
                    showConfirmDialog(position, "确认删除订单吗？");
                    break;
                case R.id.tv_check_contract:// 查看合同
                    checkContract(position);
                    break;
            }
        });
    }

    private void showConfirmDialog(int position, String text) {
        // The dialog text decides the action: text containing "删除" deletes, and any other text
        // cancels. A new prompt must keep that word if it is meant to delete.
        CommonConfirmDialog.showConfirmDialog(activity, "", text, content -> {
            if (text.contains("删除")) {
                deleteOrder(position);
            } else {
                cancelOrder(position);
            }
        });
    }

    private void initListener() {
        binding.smartLayout.setEnableRefresh(true);
        binding.smartLayout.setEnableLoadMore(true);
        // autoRefresh is called before the refresh listener below is attached.
        binding.smartLayout.autoRefresh();
        // 下拉刷新
        binding.smartLayout.setOnRefreshListener(refreshlayout -> {
            // The header animation is stopped at once. Request completion is signalled only
            // through finishLoadMore in orderList.
            binding.smartLayout.finishRefresh();
            orderList(1);
        });
        // 上拉加载
        binding.smartLayout.setOnLoadMoreListener(refreshlayout -> orderList(mPage));
    }

    /**
     * 订单列表
     */
    public void orderList(int page) {
        mPage = page;
        // Paging, keyword and status filters are added on top of the shared base parameters from
        // PhoneModelUtils.
        Map<String, Object> map = PhoneModelUtils.getMap();
        OrderHttpClientApi orderApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        map.put("pageIndex", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        map.put("code", keyWords);
        map.put("status", order_type[type]);

        (TextUtils.isEmpty(keyWords) ? orderApi.orderList(map) : orderApi.searchOrder(map))
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("order", "search==order" + data);
                        // A non-zero code falls to the else branch, which ends load-more as failed
                        // and leaves both the rows and mPage as they were.
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            mPage++;
                            JSONObject object = jsonObject.getJSONObject("data");
                            // Load-more is off while the server reports no next page, and on
                            // again once a refresh or search brings one.
                            binding.smartLayout.setNoMoreData(!object.getBoolean("hasNextPage"));

                            // When rows is empty, the method returns once load more is finished.
                            // On page 1 the list is cleared so that the empty view appears. On a
                            // later page the existing rows are left in place.
                            if (object.getJSONArray("rows").size() == 0) {
                                if (page == 1) {
                                    orderListAdapter.setNewInstance(new ArrayList<>());
                                }
                                binding.smartLayout.finishLoadMore();
                                return;
                            }

                            // Rows are parsed into beans. Page 1 replaces the whole list, so a
                            // refresh or search drops older rows, while later pages are appended.
                            orderDataList = JSONObject.parseArray(object.getJSONArray("rows").toString(), OrderListBean.class);
                            if (page == 1) {
                                orderListAdapter.setList(orderDataList);
                            } else {
                                orderListAdapter.addData(orderDataList);
                            }

                            binding.smartLayout.finishLoadMore();
                        } else {
                            binding.smartLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base error handling, load-more is marked failed, and the list
                        // and mPage stay unchanged.
                        super.onError(throwable);
                        binding.smartLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(int position) {
        // The loading indicator is hidden inside onDataNext once a response arrives.
        LoadingUtil.showLoading(mContext);
        OrderListBean bean = orderListAdapter.getData().get(position);
        OrderHttpClientApi orderApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        orderApi.cancel(bean.orderId)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("order", "order_cancel" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        int code = jsonObject.getInteger("code");
                        LoadingUtil.hideLoading(mContext);
                        if (code == 0) {
                            // The row is updated locally to "canceled" and redrawn, without
                            // refetching, so it stays in its tab even if that tab's filter
                            // excludes canceled orders.
                            bean.status = "canceled";
                            orderListAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(int position) {
        LoadingUtil.showLoading(mContext);
        OrderListBean bean = orderListAdapter.getData().get(position);
        OrderHttpClientApi orderApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        orderApi.delete(bean.orderId)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("order", "order_delete" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        int code = jsonObject.getInteger("code");
                        LoadingUtil.hideLoading(mContext);
                        if (code == 0) {
                            // The row is removed by bean identity rather than by position, so it
                            // removes the order that was captured when the tap happened.
                            orderListAdapter.remove(bean);
                        }
                    }
                });
    }

    /**
     * 确认收货
     */
    private void receiveOrder(int position) {
        LoadingUtil.showLoading(mContext);
        OrderListBean bean = orderListAdapter.getData().get(position);
        OrderHttpClientApi orderApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> map = new HashMap<>();
        // Sends "delayed" as false with the receive request for this order.
        map.put("delayed", false);
        orderApi.receive(bean.orderId, map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("order", "order_receive" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        int code = jsonObject.getInteger("code");
                        LoadingUtil.hideLoading(mContext);
                        if (code == 0) {
                            // The local status becomes "received" and the row is redrawn, with no
                            // reload, just as with cancel.
                            bean.status = "received";
                            orderListAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * 合同列表
     */
    private void checkContract(int position) {
        LoadingUtil.showLoading(mContext);
        OrderListBean bean = orderListAdapter.getData().get(position);
        OrderHttpClientApi orderApi = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> map = PhoneModelUtils.getMap();
        // Contracts are looked up by order code, not by order id.
        map.put("orderCode", bean.orderCode);
        orderApi.contractList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("order", "order_checkContract" + data);
                        JSONObject jsonObject = (JSONObject) JSON.parse(data);
                        int code = jsonObject.getInteger("code");
                        LoadingUtil.hideLoading(mContext);
                        if (code == 0) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            // Only the first contract row is used, so a code 0 response is
                            // expected to contain at least one row.
                            ContractBean contractBean = JSON.parseObject(object.getJSONArray("rows").get(0).toString(), ContractBean.class);
                            // A completed contract opens contractContent in the web view, and any
                            // other status opens partyaUrl. contractStatus must be non-null for
                            // this comparison to run.
                            if (contractBean.contractStatus.equals("completed")) {
                                IntentUtils.startWebView(activity, contractBean.contractContent, "签署详情");
                            } else {
                                IntentUtils.startWebView(activity, contractBean.partyaUrl, "签署详情");
                            }
                        }
                    }
                });
    }
}
