/*
 * Serializable data for one enquiry row. EnquiryOrderListAdapter prefers url for the picture,
 * falls back to parsing goodsPic as a JSON array of strings, and shows count instead of amount
 * when enquiryStatus is null.
 */
package com.zalsabex.mall.business.order.bean;

import java.io.Serializable;
import java.util.List;

public class EnquiryOrderListBean implements Serializable{

    public String goodsName;

    public String goodsPic;

    public String orderId;

    public String enquiryCode;

    public String invoiceNeed;

    public String addressId;

    public String shopName;

    public float price;

    public String shopId;

    public float totalPrice;

    public float postFee;

    public String enquiryStatus;

    public String goodsId;

    public int amount;
    public int count;

    public String offerDate;

    //询价日期
    public String enquiryTime;

    //最晚交货时间
    public String latestDeliveryDate;

    //参考url
    public String url;

    //文字描述
    public String spec;
    public List<String> picJson;

}
