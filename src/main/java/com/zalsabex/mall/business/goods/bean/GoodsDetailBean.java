/*
 * Serializable model of one goods item's detail: price, images, shop, stock and flags, plus its
 * spec options as JSON objects and its sub-goods list. ChooseGoodsSkuDialogView also reuses
 * instances of this class as one row per spec, filling specName and properValues.
 */
package com.zalsabex.mall.business.goods.bean;

import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.business.home.bean.NormalBean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean implements Serializable {
    public String goodsLogo;
    public List<SunGoodsList> sunGoodsList;
    public float price;
    public List<String> thumb;
    public String shopName;
    public String name;
    public String goodsId;
    /**
     * Each JSON object maps a spec name to its list of value strings; the spec picker casts every
     * value to List<String>.
     */
    public List<JSONObject> specList;
    public List<Category> category;
    public int inventory;
    public float postFee;
    public boolean newed;
    public boolean limitedTime;
    public boolean sellWell;
    public boolean recommend;
    public boolean promoting;
    public boolean postFree;
    public String specName;
    public List<NormalBean> properValues;
    public boolean is_check;
    /**
     * Starts at 1 for every new instance.
     */
    public int choose = 1;
    public String shopAddress;
    public String shopId;
    public String goodsUnit;
    public String sendArea;




    /**
     * The inner classes are non-static, so each instance is tied to an enclosing GoodsDetailBean.
     */
    public class SunGoodsList implements Serializable {
        public float excludeTaxPrice;
        public String sunGoodsId;
        public int inventoryAmount;
        /**
         * The spec picker matches this against the user's spec-to-value selection to find the
         * chosen sub-goods.
         */
        public JSONObject spec;
        public float marketPrice;
    }

    public class Category implements Serializable {
        public int level;
        public String categoryId;
        public String categoryDisplayName;
    }
}
