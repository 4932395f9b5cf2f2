/*
 * Paged list of the user's delivery addresses. Each time the screen resumes it reloads page 1,
 * pull to refresh also reloads page 1, and load more requests the page number held in mPage.
 * Tapping a row returns that address to the caller. The edit icon opens the address form for that
 * row, and the bottom button opens the form empty for a new address. queryAddress is the single
 * path that fetches data. Page 1 replaces the adapter's contents and later pages are appended.
 */
package com.zalsabex.mall.business.mine.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.business.mine.adapter.DeliveryAddressListAdapter;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityNormalListBinding;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.widget.loading.LoadingUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeliveryAddressListActivity extends BaseMallActivity {

    private ActivityNormalListBinding binding;
    /**
     * Holds the rows parsed from the most recent non-empty page.
     */
    private List<AddressBean> addressBeanList;
    private DeliveryAddressListAdapter addressAdapter;
    /**
     * Holds the page that the next load more will request.
     */
    private int mPage;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_list);
        binding.include.normalTitle.setText("收货地址");
        // The shared list layout's bottom button is shown here and acts as "add address".
        binding.btSure.setVisibility(View.VISIBLE);
        initRecyclerview();
        initListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This reload runs on the first show and again after returning from the address form, so
        // adds and edits show up without any result handling.
        queryAddress(1);
    }

    private void initListener() {
        binding.listLayout.smartLayout.setEnableRefresh(true);
        binding.listLayout.smartLayout.setEnableLoadMore(true);
        binding.listLayout.smartLayout.setOnRefreshListener((refreshLayout -> {
            // The pull indicator is stopped before the query is sent. While the request runs, the
            // loading overlay shows progress instead.
            binding.listLayout.smartLayout.finishRefresh();
            queryAddress(1);
        }));

        // By this point mPage already holds the next page number, because the last successful load
        // incremented it.
        binding.listLayout.smartLayout.setOnLoadMoreListener(refreshLayout -> queryAddress(mPage));
    }

    public void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.listLayout.rvList.setLayoutManager(manager);
        addressAdapter = new DeliveryAddressListAdapter(R.layout.item_address_list);
        // The empty view is shown whenever the adapter's data is empty, for example after an empty
        // page 1.
        addressAdapter.setEmptyView(ListEmptyView.EmptyView(activity, ""));

        binding.listLayout.rvList.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });

        // The selected row is returned with result code 102, the same code the add form uses,
        // under the same "address" key. The "id" extra carries the row's addressId string.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("id", addressAdapter.getData().get(position).addressId);
            intent.putExtra("address", addressAdapter.getData().get(position));
            setResult(102, intent);
            finish();
        });

        // Only the edit icon is registered as a child view, so every call here comes from an
        // edit-icon tap.
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtils.startAddAddress(activity, "修改地址", addressAdapter.getData().get(position));
            }
        });

        // A null bean opens the form in add mode, and the title makes Save send an add request.
        binding.btSure.setOnClickListener(v -> IntentUtils.startAddAddress(activity, "添加地址", null));

    }

    /**
     * mPage is set to the requested page, then incremented on success. For example, loading page 1
     * leaves mPage at 2 for the next load more. Pages hold AppConstant.PAGE_SIZE rows.
     */
    public void queryAddress(int page) {
        // mPage is set as soon as the request is sent, before any response arrives.
        mPage = page;
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("pageIndex", page);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        LoadingUtil.showLoading(activity);
        // The request is bound to this activity's lifecycle, so a response that arrives after the
        // activity is destroyed is not delivered.
        HttpManager.getInstance().getApi(HomeHttpClientApi.class).addressList(userId, map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("address", "addressList==" + t);
                        LoadingUtil.hideLoading(activity);
                        JSONObject jsonObject = (JSONObject) JSON.parse(t);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            mPage++;
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray rows = data.getJSONArray("rows");
                            boolean hasNextPage = data.getBoolean("hasNextPage");
                            // Load more is off while the server reports no next page, and on
                            // again once a reload (pull to refresh or a return to the screen)
                            // finds one.
                            binding.listLayout.smartLayout.setNoMoreData(!hasNextPage);
                            // An empty page 1 clears the list so the empty view shows. An empty
                            // later page leaves the list unchanged.
                            if (data.getJSONArray("rows").size() == 0) {
                                if (page == 1) {
                                    addressAdapter.setNewInstance(new ArrayList<>());
                                }
                                binding.listLayout.smartLayout.finishLoadMore();
                                return;
                            }
                            // Rows are mapped onto AddressBean by JSON field name.
                            addressBeanList = JSON.parseArray(rows.toString(), AddressBean.class);
                            if (page == 1) {
                                // setList replaces the whole list, so a reload never duplicates
                                // rows. addData appends a later page after the existing rows.
                                addressAdapter.setList(addressBeanList);
                            } else {
                                addressAdapter.addData(addressBeanList);
                            }
                            binding.listLayout.smartLayout.finishLoadMore();
                        } else {
                            // A non-zero code marks the load more as failed and leaves the list as
                            // it was.
                            binding.listLayout.smartLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The base subscriber's error handling runs first, and then the load-more
                        // footer is marked failed.
                        binding.listLayout.smartLayout.finishLoadMore(false);
                    }
                });
    }
}
