/*
 * Shows one enquiry loaded by the "enquiryCode" intent extra and lets the user close it, delete it
 * or go on to order it. initView starts orderDetail, whose response fills the shared bean field
 * and calls initData to fill the views and choose which action buttons appear for the status.
 * Button clicks go through onClick to a confirm dialog and then to closeEnquiryOrder or
 * deleteEnquiryOrder. Both of those read bean.enquiryCode, so they require that a detail response
 * has already set bean. Closing reloads the detail, deleting finishes the page, and both post
 * REFRESH_CODE.
 */
package com.zalsabex.mall.business.order.ui;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.order.bean.EnquiryOrderListBean;
import com.zalsabex.mall.business.order.bean.EnquiryOrderStatus;
import com.zalsabex.mall.business.order.view.GetConfirmGoodsBeanUtils;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivityEnquiryDetailBinding;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.ShapeCornerUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.elnoro.baselib.common.utils.GlideRoundTransform;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.StringUtils;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnquiryDetailActivity extends BaseMallActivity {
    private ActivityEnquiryDetailBinding binding;
    private String enquiryCode;
    /**
     * Replaced on every successful detail response; all later actions and the pay button read from
     * it.
     */
    EnquiryOrderListBean bean;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enquiry_detail);
        enquiryCode = getIntent().getStringExtra("enquiryCode");
        orderDetail();
        // The activity itself is the listener, so these clicks reach onClick below, which first
        // passes them to the base class.
        binding.tvClose.setOnClickListener(this);
        binding.tvDeleteOrder.setOnClickListener(this);
        binding.tvGoPay.setOnClickListener(this);
    }

    private void initData() {
        binding.constraintLayout.rlBottom.setVisibility(View.GONE);
        binding.constraintLayout.tvShopName.setText(bean.shopName);
        binding.constraintLayout.tvGoodsTitle.setText(bean.goodsName);
        binding.constraintLayout.tvShopName.setText(bean.shopName);
        binding.constraintLayout.tvCount.setText("共" + bean.amount + "件");
        Glide.with(activity).load(bean.url).apply(GlideRoundTransform.getOptions(5)).into(binding.constraintLayout.ivGoods);
        binding.include.normalTitle.setText(EnquiryOrderStatus.getValueByType(bean.enquiryStatus));
        binding.constraintLayout.tvState.setText(EnquiryOrderStatus.getValueByType(bean.enquiryStatus));
        // All three actions are hidden before the status switch reveals the ones that apply, so a
        // reload after closing does not leave the old buttons visible.
        binding.tvClose.setVisibility(View.GONE);
        binding.tvDeleteOrder.setVisibility(View.GONE);
        binding.tvGoPay.setVisibility(View.GONE);
        // wait_offer shows close only and hides total and freight; offer shows the price, close
        // and pay; offer_close shows delete; ordered shows the check-order link. Any other status
        // value leaves all three actions hidden.
        EnquiryOrderStatus status = EnquiryOrderStatus.getEnum(bean.enquiryStatus);
        switch (status) {
            case wait_offer:
                binding.constraintLayout.tvState.setTextColor(ContextCompat.getColor(activity, R.color.white));
                ShapeCornerUtils.setShapeColor(binding.constraintLayout.tvState, 0, 10, 10, 10, 10, R.color.main_money, R.color.main_money);
                binding.tvClose.setVisibility(View.VISIBLE);
                binding.tvMoney.setVisibility(View.GONE);
                binding.tvFright.setVisibility(View.GONE);
                break;
            case offer:
                binding.constraintLayout.tvState.setTextColor(ContextCompat.getColor(activity, R.color.white));
                ShapeCornerUtils.setShapeColor(binding.constraintLayout.tvState, 0, 10, 10, 10, 10, R.color.main_money, R.color.main_money);
                // This sets the price inside the goods card, a separate view from the total
                // tvMoney that is hidden in the wait_offer case.
                binding.constraintLayout.tvMoney.setText("¥" + bean.price);
                binding.tvClose.setVisibility(View.VISIBLE);
                binding.tvGoPay.setVisibility(View.VISIBLE);
                break;
            case offer_close:
                binding.constraintLayout.tvState.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                binding.constraintLayout.tvState.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                binding.tvDeleteOrder.setVisibility(View.VISIBLE);
                break;
            case ordered:
                binding.constraintLayout.tvState.setTextColor(ContextCompat.getColor(activity, R.color.color_999999));
                binding.constraintLayout.tvState.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                binding.constraintLayout.tvCheckOrder.setVisibility(View.VISIBLE);
                break;
        }

        binding.tvCode.setText(bean.enquiryCode);
        binding.tvName.setText(bean.enquiryCode);
        // bean.spec is turned into display text by StringUtils.getMapValue.
        binding.tvSpec.setText(StringUtils.getMapValue(bean.spec));
        binding.tvCount.setText("" + bean.amount);
        binding.tvMoney.setText("¥" + bean.totalPrice);
        binding.tvFright.setText("¥" + bean.postFee);
        binding.tvAskDate.setText(bean.enquiryTime);
        binding.tvOfferDate.setText(bean.offerDate);
        binding.tvGiveDate.setText(bean.latestDeliveryDate);
    }

    private void showConfirmDialog(String text) {
        CommonConfirmDialog.showConfirmDialog(activity, "", text, type -> {
            // The request is chosen from the prompt text: a prompt containing "删除" deletes and any
            // other prompt closes, so the strings passed from onClick decide which request runs.
            if (text.contains("删除")) {
                deleteEnquiryOrder();
            } else {
                closeEnquiryOrder();
            }
        });
    }

    /**
     * 订单详情
     */
    public void orderDetail() {
        // The loading dialog is dismissed inside onDataNext; a failed request goes to
        // httpErrorHandlerImp instead.
        dialogHandlerImp.showDialog();
        HttpManager.getInstance().getApi(OrderHttpClientApi.class)
                .enquiryDetail(enquiryCode)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String o) {
                        Log.i("order", "order==detail" + o);
                        // The response is a JSON envelope: only code 0 unwraps "data" into bean
                        // and redraws, and any other code just closes the loading dialog, leaving
                        // the page as it was.
                        JSONObject jsonObject = (JSONObject) JSON.parse(o);
                        int code = jsonObject.getInteger("code");
                        dialogHandlerImp.dismissDialog();
                        if (code == 0) {
                            jsonObject = jsonObject.getJSONObject("data");
                            // Parsed from the data object's string form into a new
                            // EnquiryOrderListBean, replacing any earlier bean before initData
                            // runs.
                            bean = JSON.parseObject(jsonObject.toString(), EnquiryOrderListBean.class);
                            initData();
                        }
                    }
                });
    }

    /**
     * 关闭询价单
     */
    private void closeEnquiryOrder() {
        dialogHandlerImp.showDialog();
        HttpManager.getInstance().getApi(OrderHttpClientApi.class)
                .closeEnquiry(bean.enquiryCode)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String o) {
                        Log.i("enquiry", "enquiry_close" + o);
                        JSONObject jsonObject = (JSONObject) JSON.parse(o);
                        int code = jsonObject.getInteger("code");
                        dialogHandlerImp.dismissDialog();
                        // Page refresh and list refresh both happen only on code 0; on other codes
                        // the dialog closes and nothing else changes.
                        if (code == 0) {
                            // After closing, the detail is fetched again so the page shows the new
                            // status, and event REFRESH_CODE tells other screens to refresh their
                            // lists.
                            orderDetail();
                            EventBus.getDefault().post(new TagEvent(AppConstant.REFRESH_CODE));
                        }
                    }
                });
    }

    /**
     * 删除询价单
     */
    private void deleteEnquiryOrder() {
        dialogHandlerImp.showDialog();
        HttpManager.getInstance().getApi(OrderHttpClientApi.class)
                .deleteEnquiry(bean.enquiryCode)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String o) {
                        Log.i("enquiry", "enquiry_delete" + o);
                        dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(o);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            // A deleted enquiry has nothing left to show, so the page closes and
                            // event REFRESH_CODE is still posted for the lists.
                            finish();
                            EventBus.getDefault().post(new TagEvent(AppConstant.REFRESH_CODE));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_delete_order) {
            showConfirmDialog("确认删除询价单吗？");
        } else if (id == R.id.tv_close) {
            showConfirmDialog("确认关闭询价单吗？");
        } else if (id == R.id.tv_go_pay) {
            // Converts the current enquiry into the cart beans the confirm-order screen takes and
            // opens that screen; this activity stays open beneath it.
            List<GoodsCartTypeBean> beans = GetConfirmGoodsBeanUtils.getObject(bean);
            IntentUtils.startConfirmOrder(activity,beans);
        }
    }
}
