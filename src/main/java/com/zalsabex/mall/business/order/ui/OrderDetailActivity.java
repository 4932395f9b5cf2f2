/*
 * Loads one order by the "orderId" intent extra, fills the detail screen and shows only the action
 * buttons its status allows. initView sets the layout, starts orderDetail and sets up the goods
 * list and clicks; when the response arrives, bean is stored and initData fills the views. Every
 * action reads bean, which orderDetail sets only on success. A successful cancel or receipt
 * reloads the detail, a delete closes the screen, and all three post REFRESH_CODE. Payment goes to
 * PayOfflineUtils, whose voucher image returns through onActivityResult.
 */
package com.zalsabex.mall.business.order.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.cart.adapter.ShopCartGoodsListAdapter;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.order.bean.ContractBean;
import com.zalsabex.mall.business.order.bean.OrderListBean;
import com.zalsabex.mall.business.order.bean.OrderStatus;
import com.zalsabex.mall.business.order.bean.PayWayStatus;
import com.zalsabex.mall.business.order.view.PayOfflineUtils;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityOrderDetailBinding;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.webview.utils.UploadFileUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseMallActivity {

    ActivityOrderDetailBinding binding;
    private String orderId;
    /**
     * Null until the first successful orderDetail response, and replaced on each reload.
     */
    private OrderListBean bean;
    private ShopCartGoodsListAdapter orderGoodsListAdapter;
    /**
     * Created only on a pay tap; onActivityResult uses it to show and upload the chosen voucher
     * image.
     */
    private PayOfflineUtils payOfflineUtils;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        // The extra is sent as is; if it is absent, orderId is null.
        orderId = getIntent().getStringExtra("orderId");
        // This only starts the request; its callback calls initData, which needs
        // orderGoodsListAdapter from the next line, so it relies on the response coming after
        // initView returns.
        orderDetail();
        initOrderGoodsRecyclerview();
    }

    private void initOrderGoodsRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.rvGoods.setLayoutManager(linearLayoutManager);
        // The cart goods adapter and item layout are reused to list the order's goods.
        orderGoodsListAdapter = new ShopCartGoodsListAdapter(R.layout.item_fragment_cart_goods_list, 15);
        binding.rvGoods.setAdapter(orderGoodsListAdapter);

        // All five buttons route to onClick, which switches on the view id.
        binding.tvCancelOrder.setOnClickListener(this);
        binding.tvDeleteOrder.setOnClickListener(this);
        binding.tvCheckContract.setOnClickListener(this);
        binding.tvGoPay.setOnClickListener(this);
        binding.tvConfirmReceipt.setOnClickListener(this);
    }

    private void initData() {
        // bean.goodsList is written to JSON and read back as GoodsCartTypeBean, matching fields by
        // name, to get the type the cart adapter takes; the shop name comes from the first item,
        // so at least one item is assumed.
        List<GoodsCartTypeBean> goodsByShop = JSON.parseArray(JSON.toJSONString(bean.goodsList), GoodsCartTypeBean.class);
        orderGoodsListAdapter.setList(goodsByShop);
        binding.tvShopName.setText(goodsByShop.get(0).shopName);
        binding.tvCode.setText(bean.orderCode);
        binding.tvOrderCreateTime.setText(bean.createTime);
        binding.tvPayWay.setText(PayWayStatus.getValueByType(bean.payMethod));
        binding.tvPayTime.setText(bean.expireTime);
        // Any deliveryMethod containing "self_get" shows "自提"; every other value shows "商家配送".
        binding.tvDeliveryWay.setText(bean.deliveryMethod.contains("self_get") ? "自提" : "商家配送");
        binding.tvGetAddress.setText(bean.receiverName + " " + bean.receiverTelephone + "\n" + bean.addressProvince + bean.addressCity + bean.addressArea + bean.address);
        binding.tvGiveDate.setText(bean.expireTime);

        // Amounts are appended to "¥" just as the bean holds them, with no rounding or formatting.
        binding.tvTotalMoney.setText("¥" + bean.price);
        binding.tvFright.setText("¥" + bean.postFee);
        binding.tvTax.setText("¥" + bean.tax);
        binding.tvRealPrice.setText("¥" + bean.totalPrice);

        // All five actions are hidden first because initData runs again after every reload, and
        // buttons shown for an earlier status would otherwise stay visible.
        binding.tvCancelOrder.setVisibility(View.GONE);
        binding.tvDeleteOrder.setVisibility(View.GONE);
        binding.tvGoPay.setVisibility(View.GONE);
        binding.tvConfirmReceipt.setVisibility(View.GONE);
        binding.tvCheckContract.setVisibility(View.GONE);


        // The status text becomes the screen title; for example posted_out shows the contract and
        // confirm-receipt buttons, and any status with no case leaves all five hidden.
        OrderStatus status = OrderStatus.getEnum(bean.status);
        binding.include.normalTitle.setText(OrderStatus.getValueByType(bean.status));
        switch (status) {
            case pending:
                binding.tvCancelOrder.setVisibility(View.VISIBLE);
                binding.tvGoPay.setVisibility(View.VISIBLE);
                break;
            case signing:
                binding.tvCancelOrder.setVisibility(View.VISIBLE);
                break;
            case payed:
                binding.tvCheckContract.setVisibility(View.VISIBLE);
                break;
            case posted_out:
                binding.tvCheckContract.setVisibility(View.VISIBLE);
                binding.tvConfirmReceipt.setVisibility(View.VISIBLE);
                break;
            case closed:
            case received:
                binding.tvCheckContract.setVisibility(View.VISIBLE);
                binding.tvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case canceled:
                binding.tvDeleteOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * One dialog serves both actions: the callback deletes when the message contains "删除" and
     * cancels otherwise, so the wording at the call sites decides the action.
     */
    private void showConfirmDialog(String msg) {
        CommonConfirmDialog.showConfirmDialog(activity, "", msg, content -> {
            if (msg.contains("删除")) {
                deleteOrder();
            } else {
                cancelOrder();
            }
        });
    }

    /**
     * Uses the orderList endpoint filtered by orderId and reads the first row. The loading dialog
     * is dismissed before the code check, so a non-zero code just leaves the screen as it was.
     */
    public void orderDetail() {
        dialogHandlerImp.showDialog();

        // PhoneModelUtils.getMap supplies the shared request parameters, and orderId is added to
        // them.
        Map<String, Object> publicParams = PhoneModelUtils.getMap();
        OrderHttpClientApi api = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        publicParams.put("orderId", orderId);
        api.orderList(publicParams).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String content) {
                Log.i("order", "search==order" + content);
                JSONObject object = (JSONObject) JSON.parse(content);
                int code = object.getInteger("code");

                dialogHandlerImp.dismissDialog();
                if (code == 0) {
                    JSONObject dataObject = object.getJSONObject("data");
                    JSONArray rows = dataObject.getJSONArray("rows");
                    // Takes only the first row, so the filtered list is assumed to hold this
                    // order.
                    bean = JSON.parseObject(rows.get(0).toString(), OrderListBean.class);
                    initData();
                }
            }
        });
    }

    /**
     * Cancels by bean.orderId from the loaded detail, not by the intent extra.
     */
    private void cancelOrder() {
        dialogHandlerImp.showDialog();
        OrderHttpClientApi api = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        api.cancel(bean.orderId).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String content) {
                Log.i("order", "order_cancel" + content);
                JSONObject object = (JSONObject) JSON.parse(content);
                int code = object.getInteger("code");
                dialogHandlerImp.dismissDialog();
                if (code == 0) {
                    // Reloads so the status and buttons reflect the cancellation; REFRESH_CODE
                    // tells other order screens to refresh.
                    orderDetail();
                    EventBus.getDefault().post(new TagEvent(AppConstant.REFRESH_CODE));
                }
            }
        });
    }

    private void deleteOrder() {
        dialogHandlerImp.showDialog();
        OrderHttpClientApi api = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        api.delete(bean.orderId).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String content) {
                Log.i("order", "order_delete" + content);
                JSONObject object = (JSONObject) JSON.parse(content);
                int code = object.getInteger("code");
                dialogHandlerImp.dismissDialog();
                if (code == 0) {
                    // finish does not stop this method, so REFRESH_CODE is still posted and the
                    // previous screen can refresh.
                    finish();
                    EventBus.getDefault().post(new TagEvent(AppConstant.REFRESH_CODE));
                }
            }
        });
    }

    private void receiveOrder() {
        dialogHandlerImp.showDialog();
        OrderHttpClientApi api = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> publicParams = new HashMap<>();
        // Receipt sends its own map with delayed set to false instead of the shared parameters.
        publicParams.put("delayed", false);
        api.receive(bean.orderId, publicParams).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String content) {
                Log.i("order", "order_receive" + content);
                JSONObject object = (JSONObject) JSON.parse(content);
                int code = object.getInteger("code");
                dialogHandlerImp.dismissDialog();
                if (code == 0) {
                    orderDetail();
                    EventBus.getDefault().post(new TagEvent(AppConstant.REFRESH_CODE));
                }
            }
        });
    }

    /**
     * Looks up contracts by orderCode and opens the first row in a web view titled "签署详情":
     * contractContent once contractStatus is "completed", otherwise partyaUrl.
     */
    private void checkContract() {
        dialogHandlerImp.showDialog();

        OrderHttpClientApi api = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> publicParams = PhoneModelUtils.getMap();
        publicParams.put("orderCode", bean.orderCode);
        api.contractList(publicParams).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String s) {
                Log.i("order", "order_checkContract" + s);
                JSONObject object = (JSONObject) JSON.parse(s);
                int code = object.getInteger("code");
                dialogHandlerImp.dismissDialog();
                if (code == 0) {
                    JSONObject dataObject = object.getJSONObject("data");
                    JSONArray rows = dataObject.getJSONArray("rows");
                    ContractBean contractBean = JSON.parseObject(rows.get(0).toString(), ContractBean.class);
                    if (contractBean.contractStatus.equals("completed")) {//完成签约
                        IntentUtils.startWebView(activity, contractBean.contractContent, "签署详情");
                    } else {
                        IntentUtils.startWebView(activity, contractBean.partyaUrl, "签署详情");
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_go_pay:
                // PayOfflineUtils gets the order id, the shopId of the first goods item and a
                // callback that reloads the detail; it is kept in a field so onActivityResult can
                // reach it.
                payOfflineUtils = new PayOfflineUtils((BaseMallActivity) activity, bean.orderId, bean.goodsList.get(0).shopId, content -> {
                    orderDetail();
                });
                payOfflineUtils.pay(false, bean);
                break;
            case R.id.tv_cancel_order:
                showConfirmDialog("确认取消订单吗？");
                break;
            case R.id.tv_delete_order:
                showConfirmDialog("确认删除订单吗？");
                break;
            case R.id.tv_check_contract:
                checkContract();
                break;
            case R.id.tv_confirm_receipt:
                receiveOrder();
                break;

        }
    }


    /**
     * Handles only a successful image-picker result. The first item's compressed path is shown
     * through setImage, then uploaded as image/jpeg into the IMAGE dir, and the upload's result is
     * passed as a String to noticeVoucher.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            String url = localMedia.get(0).getCompressPath();
            payOfflineUtils.setImage(url);
            Map<String, String> map = new HashMap<>();
            map.put("contentType", "image/jpeg");
            map.put("fileDir", "IMAGE");
            UploadFileUtils.uploadFileOCR(activity, new File(url), map, content -> {
                payOfflineUtils.noticeVoucher((String) content);
            });

        }
    }
}
