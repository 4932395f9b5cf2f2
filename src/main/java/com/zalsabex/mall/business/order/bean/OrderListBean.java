/*
 * Serializable data for one order. OrderListAdapter shows status through OrderStatus, totalPrice
 * as the amount due and count in the item line. It takes the shop name from the first goodsList
 * entry and passes the whole list to the nested goods list.
 */
package com.zalsabex.mall.business.order.bean;

import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable{

    public String deliveryMethod="";
    public int count;
    public String createTime;
    public String expireTime;
    public String orderCode;
    public String orderId;
    public float originalPrice;
    public float postFee;
    public String payGatewayUrl;
    public String payMethod;
    public float price;
    public String receiverName;
    public String receiverTelephone;
    public String status;
    public float totalPrice;
    public float tax;

    //地址信息
    public String address;
    public String addressArea;
    public String addressCity;
    public String addressProvince;


    public List<GoodsCartTypeBean> goodsList;



}
