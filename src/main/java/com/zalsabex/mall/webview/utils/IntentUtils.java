/*
 * Static launchers that each build an explicit Intent for one screen, put the values that screen
 * needs under fixed string keys, and start it from the given Context. Most use plain
 * startActivity. The address list, add-address and invoice launchers take an Activity and use
 * startActivityForResult, so results come back to that Activity's onActivityResult. Each extra key
 * must match the name the target screen reads, so renaming a key here needs the same change on the
 * receiving side.
 */
package com.zalsabex.mall.webview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalsabex.mall.business.goods.GoodsDetailActivity;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.goods.bean.GoodsDetailBean;
import com.zalsabex.mall.business.goods.ui.AskPriceActivity;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.login.ui.ChangePasswordFirstStepActivity;
import com.zalsabex.mall.business.login.ui.LoginActivity;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.business.mine.ui.AddDeliveryAddressActivity;
import com.zalsabex.mall.business.mine.ui.DeliveryAddressListActivity;
import com.zalsabex.mall.business.order.ui.ApplyInvoiceActivity;
import com.zalsabex.mall.business.order.ui.EnquiryDetailActivity;
import com.zalsabex.mall.business.order.ui.EnquiryListActivity;
import com.zalsabex.mall.business.order.ui.OrderDetailActivity;
import com.zalsabex.mall.business.order.ui.OrderListActivity;
import com.zalsabex.mall.business.pay.ui.ConfirmOrderActivity;
import com.zalsabex.mall.business.search.SearchActivity;
import com.zalsabex.mall.business.search.SearchResultActivity;
import com.zalsabex.mall.webview.WebviewActivity;
import com.elnoro.baselib.base.AppManager;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IntentUtils {

    /**
     * An Activity is required because no FLAG_ACTIVITY_NEW_TASK is set. startMainActivity opens
     * the same HomeActivity with the same "content" extra and adds that flag, so it works from any
     * Context.
     */
    public static void startHome(Activity context, String content) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    //打开外链
    public static void startWebView(Context context, String url, String name) {
        Intent intent = new Intent(context, WebviewActivity.class);
        // The page address goes under "url", the same key HyperlinkUtils uses when it opens
        // WebviewActivity, and the name goes under "title".
        intent.putExtra("url", url);
        intent.putExtra("title",name);
        context.startActivity(intent);
    }

    //清空
    public static void startActivity(Context context, Class<?> cls) {
        // The target class is a parameter here. AppManager's finishAllActivity is called first and
        // cls is launched afterwards. FLAG_ACTIVITY_NEW_TASK lets context be any Context, not only
        // an Activity.
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().finishAllActivity();
        context.startActivity(intent);
    }

    public static void startLostPas(Context context, String phone_num, int type) {
        Intent intent = new Intent(context, ChangePasswordFirstStepActivity.class);
        intent.putExtra("phone_num",phone_num);
        // type travels as an int extra, so the receiving screen has to read it with an int getter.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void startGoodsDetailActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId",goodsId);
        context.startActivity(intent);
    }

    public static void startEnquiryList(Context context) {
        Intent intent = new Intent(context, EnquiryListActivity.class);
        context.startActivity(intent);
    }

    public static void startEnquiryDetailActivity(Context context, String enquiryCode) {
        Intent intent = new Intent(context, EnquiryDetailActivity.class);
        intent.putExtra("enquiryCode",enquiryCode);
        context.startActivity(intent);
    }

    public static void startGoodsSearchResult(Context context, String categoryId, String searchKey) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("searchKey",searchKey);
        context.startActivity(intent);
    }

    //询价详情页
    public static void startEnquiryActivity(Context context, GoodsDetailBean data, Map<String, Object> sunGoodsMap) {
        Intent intent = new Intent(context, AskPriceActivity.class);
        intent.putExtra("bean",data);
        // The cast selects the Serializable overload of putExtra. It throws ClassCastException at
        // run time if the Map implementation passed in is not Serializable.
        intent.putExtra("sunGoodsMap", (Serializable) sunGoodsMap);
        context.startActivity(intent);
    }

    //确认订单页
    public static void startConfirmOrder(Context context, List<GoodsCartTypeBean> data) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        // The same cast rule applies to the List: its runtime class must be Serializable.
        intent.putExtra("bean", (Serializable)data);
        context.startActivity(intent);
    }

    //搜索页
    public static void startSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    //地址列表页
    public static void startAddressList(Activity context) {
        Intent intent = new Intent(context, DeliveryAddressListActivity.class);
        // Request code 101 is also used by startAddAddress and startApplyInvoice. A caller that
        // opens more than one of these cannot tell their results apart by request code alone.
        context.startActivityForResult(intent, 101);
    }

    //新增收货地址
    public static void startAddAddress(Activity context, String title, AddressBean addressBean) {
        Intent intent = new Intent(context, AddDeliveryAddressActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("bean",addressBean);
        context.startActivityForResult(intent, 101);
    }

    //订单列表
    public static void startOrderList(Context context, int type) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    //订单详情
    public static void startOrderDetail(Context context, String order_id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", order_id);
        context.startActivity(intent);
    }

    public static void startApplyInvoice(Activity context) {
        Intent intent = new Intent(context, ApplyInvoiceActivity.class);
        context.startActivityForResult(intent, 101);
    }

    public static void startMainActivity(Context context, String content) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("content",content);
        // This flag is what separates this launcher from startHome: it allows a non-Activity
        // Context, such as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
