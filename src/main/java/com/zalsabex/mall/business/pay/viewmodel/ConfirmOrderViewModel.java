/*
 * Drives the confirm-order screen. The constructor reads the cart entries from the intent, totals
 * taxed and untaxed prices, fills the views, and hooks the radio-group listeners. It then starts
 * an address query. click handles taps from the layout, and the pay button builds a request from
 * the activity's address, invoice and contract fields to create a normal or an enquiry order. On
 * success the flow goes to contract signing, online payment or offline payment. Signing chains
 * four server calls, each passing its result to the next: enterprise status, contract creation, a
 * second contract step, then a sign link opened in a web view.
 */
package com.zalsabex.mall.business.pay.viewmodel;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.adapter.ShopCartGoodsListAdapter;
import com.zalsabex.mall.business.goods.bean.BuyGoodsBean;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.business.order.bean.PayWayStatus;
import com.zalsabex.mall.business.order.view.PayOfflineUtils;
import com.zalsabex.mall.business.pay.OrderHttpClientApi;
import com.zalsabex.mall.business.pay.ui.ConfirmOrderActivity;
import com.zalsabex.mall.webview.utils.HttpGetDataUtils;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.FileUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderViewModel {
    private ConfirmOrderActivity activity;
    private List<GoodsCartTypeBean> goodsList;
    private List<BuyGoodsBean> buyGoodsList;
    private ShopCartGoodsListAdapter cartAdapter;
    /**
     * Taken from the first cart entry; when non-null, queryAddress locks the address to the one
     * with this id.
     */
    String addressId;
    /**
     * The default delivery method matches the first option of the delivery dialog in click.
     */
    private String deliveryMethod = "supplier_delivery", payMethod, tenantId, remark = "", orderId, orderCode;
    /**
     * price includes tax and excludeTaxPrice excludes it; both include postage. currentPrice is
     * the amount that is sent, and shown with two decimals.
     */
    float price = 0, excludeTaxPrice = 0, currentPrice;//询价过的价格，或默认的价格
    /**
     * Read from the first cart entry; the pay button passes it on to choose the enquiry or the
     * normal create endpoint.
     */
    boolean isEnquiry;//是否是询价过来的，不然就是普通的订单


    public ConfirmOrderViewModel(ConfirmOrderActivity activity) {
        this.activity = activity;
        // initData runs before initListener, so the radio changes made in enquiryOrderLogic fire
        // no listener and do not replace the enquiry's total.
        initData();
        // initData must come first, because the adapter is given the goodsList it loads.
        initListener();
        initCartRecyclerview();
    }

    private void initListener() {
        // Switches the total between the untaxed and the taxed amount and marks the taxed one with
        // a suffix. For enquiry orders both buttons are disabled, so the total cannot change this
        // way.
        activity.binding.rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_no_need_invoice) {
                    activity.binding.tvInvoice.setVisibility(View.GONE);
                    currentPrice = excludeTaxPrice;
                    activity.binding.tvTotalPrice.setText("¥" + String.format("%.2f", currentPrice));
                } else {
                    activity.binding.tvInvoice.setVisibility(View.VISIBLE);
                    currentPrice = price;
                    activity.binding.tvTotalPrice.setText("¥" + String.format("%.2f", currentPrice) + "(含税价)");
                }
            }
        });
        // Only shows or hides the contract file name; the upload requirement is checked at submit
        // time.
        activity.binding.rgContract.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_no_need_contract) activity.binding.tvContract.setVisibility(View.GONE);
                else activity.binding.tvContract.setVisibility(View.VISIBLE);
            }
        });
        // For enquiry orders queryAddress disables this layout, so the address cannot be changed.
        activity.binding.addressLayout.addressLayout.setOnClickListener(v -> {
            IntentUtils.startAddressList(activity);
        });
    }

    private void initData() {
        // The list must be non-empty, since index 0 is read. The shop name, tenant, shown freight,
        // address id and enquiry flag all come from the first entry only.
        goodsList = (List<GoodsCartTypeBean>) activity.getIntent().getSerializableExtra("bean");
        price = 0;
        excludeTaxPrice = 0;
        buyGoodsList = new ArrayList<>();
        addressId = goodsList.get(0).addressId;
        isEnquiry = goodsList.get(0).isEnquiry;
        for (GoodsCartTypeBean bean : goodsList) {
            // Postage is added once per entry, not per unit. For example, price 12.5, count 2 and
            // postFee 3 add 12.5 × 2 + 3 = 28 to the total.
            price += bean.price * bean.count + bean.postFee;
            excludeTaxPrice += bean.excludeTaxPrice * bean.count + bean.postFee;
            BuyGoodsBean buyGoodsBean = new BuyGoodsBean();
            buyGoodsBean.count = bean.count;
            buyGoodsBean.goodId = bean.goodsId;
            buyGoodsBean.name = bean.goodsName;
            // Only the first picture of each entry goes into the order item.
            buyGoodsBean.image = bean.picJson.get(0);
            buyGoodsList.add(buyGoodsBean);
        }
        activity.binding.tvShopName.setText(goodsList.get(0).shopName);
        tenantId = goodsList.get(0).tenantId;
        // The freight label shows only the first entry's postage, while the totals add every
        // entry's.
        activity.binding.tvFrightPrice.setText("运费：¥" + goodsList.get(0).postFee);
        // A positive totalPrice marks an enquiry order; its total is used as given, and the
        // computed price and excludeTaxPrice are not used.
        if (goodsList.get(0).totalPrice > 0) {//询过价走这
            currentPrice = goodsList.get(0).totalPrice;
            activity.binding.tvTotalPrice.setText("¥" + String.format("%.2f", currentPrice));
            enquiryOrderLogic();
        } else {//普通购买走这
            // For a normal purchase, the starting total follows whichever invoice button the
            // layout has checked at start.
            if (activity.binding.rbNeedInvoice.isChecked()) {
                currentPrice = price;
                activity.binding.tvTotalPrice.setText("¥" + String.format("%.2f", currentPrice) + "(含税价)");
            } else {
                currentPrice = excludeTaxPrice;
                activity.binding.tvTotalPrice.setText("¥" + String.format("%.2f", currentPrice));
            }
        }
        // Asynchronous; the address views are filled when the query returns.
        queryAddress();
    }

    /**
     * Locks the invoice choice to the enquiry's invoiceNeed. Only the matching button stays
     * visible and checked, and both are disabled. Any value other than "yes" takes the no-invoice
     * branch.
     */
    private void enquiryOrderLogic() {
        if (goodsList.get(0).invoiceNeed.equals("yes")) {//询过价后，要开发票
            activity.binding.rbNeedInvoice.setChecked(true);
            activity.binding.rbNeedInvoice.setVisibility(View.VISIBLE);
            activity.binding.tvInvoice.setVisibility(View.VISIBLE);
            activity.binding.rbNoNeedInvoice.setVisibility(View.GONE);
            activity.binding.rbNoNeedInvoice.setChecked(false);
        } else {//询过价后 ，不开发票
            activity.binding.rbNeedInvoice.setChecked(false);
            activity.binding.rbNoNeedInvoice.setVisibility(View.VISIBLE);
            activity.binding.rbNeedInvoice.setVisibility(View.GONE);
            activity.binding.rbNoNeedInvoice.setChecked(true);

        }
        activity.binding.rbNoNeedInvoice.setEnabled(false);
        activity.binding.rbNeedInvoice.setEnabled(false);
    }

    private void initCartRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        activity.binding.rvGoods.setLayoutManager(layoutManager);
        cartAdapter = new ShopCartGoodsListAdapter(R.layout.item_fragment_cart_goods_list, 15);
        activity.binding.rvGoods.setAdapter(cartAdapter);
        cartAdapter.setList(goodsList);
    }

    /**
     * Defaults to the first returned address; with none, addressBean stays null and submitting
     * asks for one. For enquiry orders, the address whose id matches addressId replaces it; if
     * none matches, the first address is kept.
     */
    public void queryAddress() {
        HttpGetDataUtils.queryAddress(activity, content -> {
            List<AddressBean> addressList = (List<AddressBean>) content;
            // With no addresses, nothing is set and the address views keep their layout defaults.
            if (addressList.isEmpty()) return;
            activity.addressBean = addressList.get(0);
            if (addressId != null) {//代表是询价进来的订单，有addressId
                //地址由询价提供，锁住地址，不让用户修改
                activity.binding.addressLayout.addressLayout.setEnabled(false);
                for (AddressBean bean : addressList) {
                    // If several addresses match, the last one in the list wins.
                    if (bean.addressId.equals(addressId)) activity.addressBean = bean;
                }
            }
            setAddressUiData();
        });
    }

    private void setAddressUiData() {
        String address = activity.addressBean.province + activity.addressBean.city + activity.addressBean.area;
        activity.binding.addressLayout.tvAddress.setText(address);
        activity.binding.addressLayout.tvAddressDetail.setText(activity.addressBean.address);
        activity.binding.addressLayout.tvName.setText(activity.addressBean.receiveName);
        activity.binding.addressLayout.tvPhone.setText(activity.addressBean.receivePhone);
        if (activity.addressBean.def) {
            activity.binding.addressLayout.tvDefault.setVisibility(View.VISIBLE);
        } else {
            activity.binding.addressLayout.tvDefault.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: address, invoice details, uploaded contract. The first one that fails
     * shows a toast and returns before the loading dialog opens.
     */
    public void createOrderOrEnquiryOrder(boolean isEnquiry) {
        if (activity.addressBean == null) {
            ToastUtils.show("请添加收货地址~");
            return;
        }
        if (activity.binding.rbNeedInvoice.isChecked() && activity.invoiceBean == null) {
            ToastUtils.show("请输入发票信息");
            return;
        }
        if (activity.binding.rbNeedContract.isChecked() && activity.contractUrl == null) {
            ToastUtils.show("请先上传合同文件~");
            return;
        }
        // Offline, then internet banking, are checked first; if neither is checked, Alipay is
        // used.
        if (activity.binding.rbOfflinePay.isChecked()) payMethod = PayWayStatus.offlinePay.getType();
        else if (activity.binding.rbInternetBanking.isChecked()) payMethod = PayWayStatus.eBankB2B.getType();
        else payMethod = PayWayStatus.aliPay.getType();
        activity.dialogHandlerImp.showDialog();
        OrderHttpClientApi apiService = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> map = PhoneModelUtils.getMap();
        // A normal order sends the full address, goods, tenant and currentPrice. An enquiry order
        // sends only its enquiryCode, taken from the first entry.
        if (!isEnquiry) {
            map.put("area", activity.addressBean.area);
            map.put("receiverName", activity.addressBean.receiveName);
            map.put("receiverPhone", activity.addressBean.receivePhone);
            map.put("city", activity.addressBean.city);
            map.put("province", activity.addressBean.province);
            map.put("street", "");
            map.put("houseNumber", activity.addressBean.address);
            map.put("deliveryMethod", deliveryMethod);
            map.put("tenantId", tenantId);
            map.put("goodsList", buyGoodsList);
            map.put("postFee", 0);
            map.put("totalPrice", currentPrice);
            // "no" is sent only when the no-invoice button is checked; anything else sends "yes".
            map.put("invoiceNeed", activity.binding.rbNoNeedInvoice.isChecked() ? "no" : "yes");
        } else {
            map.put("enquiryCode", goodsList.get(0).enquiryCode);
        }
        map.put("signType", "unionPay");
        map.put("remark", remark);
        map.put("payMethod", payMethod);
        // Sent for both order types; the earlier check makes sure invoiceBean is non-null here.
        if (activity.binding.rbNeedInvoice.isChecked()) {
            map.put("invoiceType", activity.invoiceBean.invoiceType);
            map.put("invoiceTitleType", activity.invoiceBean.invoiceTitleType);
            map.put("name", activity.invoiceBean.name);
            map.put("invoiceContent", activity.invoiceBean.invoiceContent);
            map.put("checkTakerTelephoneNo", activity.invoiceBean.checkTakerTelephoneNo);
            map.put("checkTakerEmail", activity.invoiceBean.checkTakerEmail);
            map.put("invoiceTaxNo", activity.invoiceBean.invoiceTaxNo);
        }
        (isEnquiry ? apiService.enquiryCreateOrder(map) :
                apiService.createOrder(map))
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity)).subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
            @Override
            public void onDataNext(String t) {
                Log.i("goods", "createOrder==" + t);
                createOrderSuccess(t);
            }
        });
    }

    /**
     * The loading dialog is closed before branching, even though the contract path reopens it. On
     * success, the contract choice takes priority over the payment method. Alipay, like internet
     * banking, pays online through the payment page.
     */
    private void createOrderSuccess(String t) {
        // A code of 0 means success; any other code shows the server's message and leaves the
        // screen open.
        JSONObject object = (JSONObject) JSON.parse(t);
        int code = object.getInteger("code");
        activity.dialogHandlerImp.dismissDialog();
        if (code == 0) {
            JSONObject data = object.getJSONObject("data");
            orderId = data.getString("orderId");
            orderCode = data.getString("orderCode");
            // The shown total and freight are replaced by the server's figures for the created
            // order.
            resetPrice(data);

            if (activity.binding.rbNeedContract.isChecked()) getEnterprise();
            else if (activity.binding.rbInternetBanking.isChecked() || activity.binding.rbAlipay.isChecked())//网银支付、支付宝
                PayOfflineUtils.payOnline(activity, data, remark);
            else if (activity.binding.rbOfflinePay.isChecked()) {//线下汇款
                // Kept on the activity so its onActivityResult can hand this helper the voucher
                // image; the callback closes the screen.
                activity.payOfflineUtils = new PayOfflineUtils(activity, orderId, tenantId, content -> {
                    activity.finish();
                });
                activity.payOfflineUtils.pay(true, null);
            }
        } else ToastUtils.show(object.getString("message"));

    }

    /**
     * Shows the server's strings as they are, without the two-decimal formatting used for local
     * totals.
     */
    private void resetPrice(JSONObject data) {
        activity.binding.tvTotalPrice.setText("¥" + data.getString("totalPrice"));
        activity.binding.tvFrightPrice.setText("运费：¥" + data.getString("postFee"));
    }

    private void uploadContract() {
        FileUtils.openFileManager(activity);
    }

    //---------------企业签约-------------------
    private void getEnterprise() {
        activity.dialogHandlerImp.showDialog();
        OrderHttpClientApi apiClient = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        apiClient.enterprise(activity.userId)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity)).subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
            @Override
            public void onDataNext(String t) {
                Log.i("pay", "enterprise==" + t);
                JSONObject object = (JSONObject) JSON.parse(t);
                int code = object.getInteger("code");
                if (code == 0) {
                    JSONObject data = object.getJSONObject("data");
                    uploadContractHttp(data);
                } else {
                    activity.dialogHandlerImp.dismissDialog();
                    ToastUtils.show(object.getString("message"));
                }
            }
        });
    }

    private void uploadContractHttp(JSONObject data) {
        String contractType;
        // COMPANY_TYPE is used only when all five flags are true; if any is false, PERSON_TYPE is
        // used.
        if (data.getBoolean("personCertificate") && data.getBoolean("personConfirm") &&
                data.getBoolean("enterpriseCertificate") && data.getBoolean("enterpriseAuthorize") && data.getBoolean("enterpriseConfirm")) {
            contractType = "COMPANY_TYPE";
        } else contractType = "PERSON_TYPE";
        OrderHttpClientApi apiClient = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("orderId", orderId);
        map.put("contractType", contractType);
        map.put("orderCode", orderCode);
        map.put("userName", activity.userId);
        // The contract's uploaded path from the activity; submission already required it to be
        // non-null when a contract is needed.
        map.put("filePath", activity.contractUrl);
        String finalContractType = contractType;
        apiClient.createContract(map).compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("pay", "createContract1==" + t);
                        JSONObject object = (JSONObject) JSON.parse(t);
                        int code = object.getInteger("code");
                        if (code == 0) {
                            JSONObject data = object.getJSONObject("data");
                            // The contract id returned here is the input to the second contract
                            // step.
                            createContractSecond(finalContractType, data.getString("bestsignContractId"));
                        } else {
                            activity.dialogHandlerImp.dismissDialog();
                            ToastUtils.show(object.getString("message"));
                        }
                    }
                });
    }

    private void createContractSecond(String contractType, String bestsignContractId) {
        activity.dialogHandlerImp.showDialog();
        OrderHttpClientApi apiClient = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        HashMap<String, Object> map = new HashMap<>();
        // The same contract id is sent both as the path argument and in the body.
        map.put("fileId", bestsignContractId);
        apiClient.createContractSecond(bestsignContractId, map).compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("pay", "createContract2==" + t);
                        JSONObject object = (JSONObject) JSON.parse(t);
                        int code = object.getInteger("code");
                        if (code == 0) {
                            String data = object.getString("data");
                            // The string returned in data is used as the contract code for the
                            // sign request.
                            contractSign(contractType, data);
                        } else {
                            activity.dialogHandlerImp.dismissDialog();
                            ToastUtils.show(object.getString("message"));
                        }
                    }
                });
    }

    /**
     * Last step: asks for the signing page as party A, with the given return path. On success it
     * opens that page in a web view and closes this screen. Either way the loading dialog is
     * closed first.
     */
    private void contractSign(String contractType, String contractCode) {
        OrderHttpClientApi apiClient = HttpManager.getInstance().getApi(OrderHttpClientApi.class);
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("contractType", contractType);
        map.put("contractCode", contractCode);
        map.put("signType", "PARTY_A");
        map.put("returnUrl", "/pages/ucenter/signedResult/signedResult");
        apiClient.createContractSign(activity.userId, map).compose(RxUtil.<String>bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String t) {
                        Log.i("pay", "getSign==" + t);
                        JSONObject object = (JSONObject) JSON.parse(t);
                        int code = object.getInteger("code");
                        activity.dialogHandlerImp.dismissDialog();
                        if (code == 0) {
                            JSONObject data = object.getJSONObject("data");
                            IntentUtils.startWebView(activity, data.getString("partyaUrl"), "签约");
                            activity.finish();
                        } else {
                            ToastUtils.show(object.getString("message"));
                        }
                    }
                });
    }

    /**
     * Called from the bound layout with the tapped view.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_delivery_way:
                CommonConfirmDialog.bottomDialog(activity, new String[]{"商家配送", "自提"}, content -> {
                    int position = (int) content;
                    // Dialog position 0 picks merchant delivery; any other position picks self
                    // pickup, and the label is updated to match.
                    deliveryMethod = position == 0 ? "supplier_delivery" : "self_get";
                    activity.binding.tvDeliveryWay.setText(position == 0 ? "商家配送" : "自提");
                });
                break;
            case R.id.tv_invoice:
                IntentUtils.startApplyInvoice(activity);
                break;
            case R.id.tv_contract:
                uploadContract();
                break;
            case R.id.tv_pay:
                // Uses the isEnquiry flag read from the cart in initData, not a value from the
                // view.
                createOrderOrEnquiryOrder(isEnquiry);
                break;
        }
    }
}
