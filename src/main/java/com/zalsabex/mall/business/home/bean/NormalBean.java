/*
 * Serializable holder of public fields, so a whole instance can be put into an Intent or Bundle.
 */
package com.zalsabex.mall.business.home.bean;

import java.io.Serializable;
import java.util.List;

public class NormalBean implements Serializable {
    public int id;
    public String numStr;
    public String idStr;
    public boolean is_check;
    public String name;//名字
    public String date;//日期
    public List<String> list;//地址列表
    public String type;
    public String url;//列表图片
}
