package com.zalsabex.mall.business.order.view;

import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.order.bean.EnquiryOrderListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts one enquiry order into the single-item cart list that the confirm-order flow takes,
 * flagged as an enquiry so the enquiry code travels with it.
 */
public class GetConfirmGoodsBeanUtils {
    public static List<GoodsCartTypeBean> getObject(EnquiryOrderListBean mgoodsBean) {
        GoodsCartTypeBean goodsBean = new GoodsCartTypeBean();
        goodsBean.goodsName = mgoodsBean.goodsName;
        goodsBean.shopName = mgoodsBean.shopName;
        goodsBean.tenantId = mgoodsBean.shopId;
        goodsBean.goodsId = mgoodsBean.goodsId;
        goodsBean.count = mgoodsBean.amount;
        // The enquiry price is a line total, so unit price is total over amount, e.g. 300 / 3 =
        // 100; an amount of zero is not guarded here.
        goodsBean.price = mgoodsBean.price / mgoodsBean.amount;
        goodsBean.totalPrice = mgoodsBean.totalPrice;
        goodsBean.specTitle = mgoodsBean.spec;
        goodsBean.picJson = mgoodsBean.picJson;
        goodsBean.postFee = mgoodsBean.postFee;
        goodsBean.invoiceNeed = mgoodsBean.invoiceNeed;
        goodsBean.addressId = mgoodsBean.addressId;
        goodsBean.enquiryCode=mgoodsBean.enquiryCode;
        // Always set, so downstream code can tell this item came from an enquiry rather than a
        // normal cart.
        goodsBean.isEnquiry = true;
        List<GoodsCartTypeBean> goodsBeans = new ArrayList<>();
        goodsBeans.add(goodsBean);
        return goodsBeans;
    }
}
