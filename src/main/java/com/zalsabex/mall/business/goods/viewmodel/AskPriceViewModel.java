/*
 * Fills an enquiry (ask-price) form from the goods bean and SKU map passed in the launching
 * intent, then posts the enquiry. The constructor reads the intent extras and pre-fills the form,
 * and it requests the user's addresses so the first one can be preselected. The click handlers
 * open pickers that write date, invoiceNeed and deliveryMethod into fields and update the matching
 * labels. submitEnquiryOrder reads those fields, together with addressId held on the activity and
 * the count and remark typed into the form. A date must be picked before submitting.
 */
package com.zalsabex.mall.business.goods.viewmodel;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.GoodsHttpClientApi;
import com.zalsabex.mall.business.goods.bean.GoodsDetailBean;
import com.zalsabex.mall.business.goods.ui.AskPriceActivity;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.webview.utils.HttpGetDataUtils;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.webview.utils.SimpleDateFormatUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.zalsabex.mall.widget.view.PickerView;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.StringUtils;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AskPriceViewModel {

    private String cate;
    private String count;
    /**
     * Holds the picked date as formatted by SimpleDateFormatUtils.ymdFormat. It stays null until
     * the date picker returns, and submitEnquiryOrder refuses to send while it is empty.
     */
    private String date;
    /**
     * Holds the request value for delivery, either "supplier_delivery" or "self_get". The
     * constructor sets it before any click, so an untouched form sends supplier delivery.
     */
    private String deliveryMethod;
    private String remark = "";
    private String goodsName;
    private String sunGoodsId;
    private String spec;
    private String invoice;

    private String shopName;
    private String goodsUrl;
    /**
     * 是否需要发票
     */
    private String invoiceNeed = "no";

    private GoodsDetailBean goodsDetailBean;
    /**
     * Intent extra read with the keys "spec" and "sunGoodsList". The "sunGoodsList" value supplies
     * the SKU id that is sent as goodsId.
     */
    private Map<String, Object> sunGoodsMap;
    private AskPriceActivity activity;

    /**
     * initData writes into activity.binding, so the activity's binding must exist before this
     * constructor runs.
     */
    public AskPriceViewModel(AskPriceActivity activity) {
        deliveryMethod = "supplier_delivery";
        this.activity = activity;
        initData();
    }

    private void initData() {
        // Neither extra is null-checked before use, so both must be present in the intent that
        // started the activity.
        goodsDetailBean = (GoodsDetailBean) activity.getIntent().getSerializableExtra("bean");
        sunGoodsMap = (Map<String, Object>) activity.getIntent().getSerializableExtra("sunGoodsMap");
        // The "spec" entry is serialised to JSON and passed to StringUtils.getMapValue, and the
        // result becomes the spec text shown in the form.
        spec = StringUtils.getMapValue(JSON.toJSONString(sunGoodsMap.get("spec")));
        GoodsDetailBean.SunGoodsList sunGoodsList = (GoodsDetailBean.SunGoodsList) sunGoodsMap.get("sunGoodsList");
        sunGoodsId = sunGoodsList.sunGoodsId;
        activity.binding.includeEnquiryLayout.etGoodsName.setText(goodsDetailBean.name);
        // The loop does not stop at the first match, so with several level-3 categories the last
        // one wins. With none, cate stays null and the field stays blank.
        for (GoodsDetailBean.Category category : goodsDetailBean.category) {
            if (category.level == 3){
                cate = category.categoryDisplayName;
                activity.binding.includeEnquiryLayout.etGoodsCate.setText(cate);
            }
        }
        activity.binding.includeEnquiryLayout.etGoodsSpec.setText(spec);
        activity.binding.includeEnquiryLayout.tvUnit.setText(goodsDetailBean.goodsUnit);
        // Pre-fills the quantity with goodsDetailBean.choose. Concatenating "" turns the number
        // into text for the EditText.
        activity.binding.includeEnquiryLayout.etCount.setText(goodsDetailBean.choose + "");
        activity.binding.includeEnquiryLayout.etShopName.setText(goodsDetailBean.shopName);
        // An empty thumb list loads "", so no picture is shown.
        Glide.with(activity).load(goodsDetailBean.thumb.size() > 0 ? goodsDetailBean.thumb.get(0) : "").into(activity.binding.includeEnquiryLayout.ivGoodsPic);
        // Only the first returned address is used. With none, the address stays empty and its
        // hint asks for one.
        HttpGetDataUtils.queryAddress(activity, content -> {
            if (((List<AddressBean>) content).isEmpty()) return;
            AddressBean addressBean = ((List<AddressBean>) content).get(0);
            // Stored on the activity rather than here, because submitEnquiryOrder reads
            // activity.addressId.
            activity.addressId = addressBean.addressId;
            activity.binding.includeEnquiryLayout.tvAddress.setText(addressBean.province + addressBean.city + addressBean.area);
        });

    }

    /**
     * Checks count, address and date in that order. The first one that is empty shows its toast
     * and stops the submission, so only one message appears per tap.
     */
    public void submitEnquiryOrder() {
        count = activity.binding.includeEnquiryLayout.etCount.getText().toString();
        if (TextUtils.isEmpty(count)){
            ToastUtils.show("请输入数量");
            return;
        }
        if (TextUtils.isEmpty(activity.addressId)){
            ToastUtils.show("请选择收货地址");
            return;
        }
        if (TextUtils.isEmpty(date)){
            ToastUtils.show("请选择最晚交期");
            return;
        }

        GoodsHttpClientApi api = HttpManager.getInstance().getApi(GoodsHttpClientApi.class);
        // The enquiry fields are added to the map returned by PhoneModelUtils.getMap and sent
        // together with whatever it already holds.
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("goodsId",sunGoodsId);
        // Empty text is rejected above. Any other text that is not a valid int makes
        // Integer.parseInt throw NumberFormatException.
        map.put("amount",Integer.parseInt(count));
        map.put("deliveryMethod",deliveryMethod);
        map.put("addressId",activity.addressId);
        map.put("latestDeliveryDate",date);
        map.put("invoiceNeed",invoiceNeed);
        // The remark is read only at submit time, and empty text is sent as "".
        remark = activity.binding.includeEnquiryLayout.etRemark.getText().toString();
        map.put("remark",remark);
        api.enquiry(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("goods", "enquirySubmit==" + s);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        // A code of 0 counts as success: the app opens the enquiry list and closes
                        // this screen. Any other code shows the server's message and keeps the
                        // form open for another try.
                        if (jsonObject.getInteger("code") == 0){
                            ToastUtils.show("提交成功~");
                            IntentUtils.startEnquiryList(activity);
                            activity.finish();
                        }else{
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }
                });
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                submitEnquiryOrder();
                break;
            case R.id.tv_date:
                // The callback content is a Date. It is formatted once, and the same string is
                // shown in the label and kept for the request.
                PickerView.getTimeDialog(activity, "选择日期", true, false, true, content -> {
                    date = SimpleDateFormatUtils.ymdFormat((Date) content);
                    activity.binding.includeEnquiryLayout.tvDate.setText(date);
                });
                break;
            case R.id.tv_invoice_left:
                List<String> list = new ArrayList<>();
                list.add("需要");
                list.add("不需要");
                PickerView.pickerPop(activity, list, content -> {
                    String invoiceContent = (String) content;
                    // Only the exact text "需要" maps to "yes". Every other choice sends "no".
                    invoiceNeed = invoiceContent.equals("需要") ? "yes":"no";
                    activity.binding.includeEnquiryLayout.tvInvoice.setText(invoiceContent);
                });

                break;
            case R.id.tv_delivery_way:
                CommonConfirmDialog.bottomDialog(activity, new String[]{"商家配送", "自提"}, content -> {
                    // Index 0 means supplier delivery and any other index means self pickup. The
                    // label and the request value come from the same index, so they always match.
                    int i = (int) content;
                    deliveryMethod = i == 0 ? "supplier_delivery":"self_get";
                    activity.binding.includeEnquiryLayout.tvDeliveryWay.setText(i == 0 ? "商家配送":"自提");
                });
                break;
            case R.id.tv_address:
                IntentUtils.startAddressList(activity);
                break;
            default:
                break;
        }
    }
}
