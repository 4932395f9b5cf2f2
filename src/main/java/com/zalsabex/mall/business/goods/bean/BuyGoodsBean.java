/*
 * Plain data holder for one bought goods line: spec, image, name, count and id.
 */
package com.zalsabex.mall.business.goods.bean;

public class BuyGoodsBean {
    public String spec1;
    public String image;
    public String name;
    public int count;
    public String goodId;
}
