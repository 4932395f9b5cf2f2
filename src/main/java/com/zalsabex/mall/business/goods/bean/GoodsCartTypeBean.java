/*
 * Serializable data holder for one goods row in a cart, carrying shop and goods ids, spec, price,
 * count and total, tax and postage figures, status, enquiry data and the check flags for the row
 * and for its group.
 */
package com.zalsabex.mall.business.goods.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCartTypeBean implements Serializable {
    public String mainGoodsId;
    public String shopName;
    public String shopId;
    public String goodsPic;
    public String goodsName;
    public String specTitle;
    public float price;
    public int count;
    public float totalPrice;
    public boolean is_item_all_check;
    public boolean is_cart_item_check;
    public boolean is_fist;
    public String tenantId;
    public float excludeTaxPrice;
    public String status;
    public String addressId;
    public String goodsId;
    public String cartId;
    public int goodsStatus;
    public List<String> picJson;
    public String invoiceNeed;
    public float postFee;
    public String inventoryAmount;
    public String enquiryCode;
    public boolean isEnquiry;

}
