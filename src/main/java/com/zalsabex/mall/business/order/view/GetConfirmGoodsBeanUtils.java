/*
 * Builds a one-item list of GoodsCartTypeBean from one EnquiryOrderListBean, copying its goods,
 * shop, fee, invoice and address fields and marking the item as an enquiry.
 */
package com.zalsabex.mall.business.order.view;

import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.order.bean.EnquiryOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class GetConfirmGoodsBeanUtils {
    public static List<GoodsCartTypeBean> getObject(EnquiryOrderListBean enquiryBean) {
        GoodsCartTypeBean goodsBean = new GoodsCartTypeBean();
        goodsBean.goodsName = enquiryBean.goodsName;
        goodsBean.shopName = enquiryBean.shopName;
        goodsBean.tenantId = enquiryBean.shopId;
        goodsBean.goodsId = enquiryBean.goodsId;
        goodsBean.count = enquiryBean.amount;
        // The enquiry price is treated as the line total and divided by amount to get a unit
        // price, so amount must be non-zero; e.g. price 300 with amount 3 gives 100.
        goodsBean.price = enquiryBean.price / enquiryBean.amount;
        goodsBean.totalPrice = enquiryBean.totalPrice;
        goodsBean.specTitle = enquiryBean.spec;
        goodsBean.picJson = enquiryBean.picJson;
        goodsBean.postFee = enquiryBean.postFee;
        goodsBean.invoiceNeed = enquiryBean.invoiceNeed;
        goodsBean.addressId = enquiryBean.addressId;
        goodsBean.enquiryCode=enquiryBean.enquiryCode;
        goodsBean.isEnquiry = true;
        List<GoodsCartTypeBean> goodsBeans = new ArrayList<>();
        goodsBeans.add(goodsBean);
        return goodsBeans;
    }
}
