package com.zalsabex.mall.business.search.bean;

import java.util.Objects;

/**
 * Checked-state goods entry used by search.
 */
public class GoodsBean {
    public int id ;
    public String goodsName ;
    public String goodsSubName ;
    public String accountNo;
    public String goodsType;
    public int level;


    public boolean is_check;


    /**
     * Equality and hashCode use only goodsName and is_check; id, level, accountNo and goodsType
     * play no part in either.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GoodsBean goodsBean = (GoodsBean) o;
        return is_check == goodsBean.is_check && Objects.equals(goodsName, goodsBean.goodsName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goodsName, is_check);
    }
}
