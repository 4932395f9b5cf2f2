/*
 * Holds one goods entry as fastjson parses it from a goods query's rows; thumb starts as an empty
 * list, so a response without that field leaves it empty.
 */
package com.zalsabex.mall.business.search.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsBean {

    public int brandId;
    public String brandName;
    public int cateId;
    public String goodsId;
    public String goodsNo;
    public String marketPrice;
    public String name;
    public String pic;
    public String price;
    public int remain;
    public List<String> thumb = new ArrayList<>();

    public String keyWords;

    public boolean is_select;

    public boolean is_check_visible;
}
