package com.zalsabex.mall.business.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner slide.
 */
public class DataBean {

    public String imageUrl;

    public DataBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * One slide per url, in the same order.
     */
    public static List<DataBean> fromUrls(List<String> urls) {
        List<DataBean> list = new ArrayList<>();
        // A null urls list throws, and an empty one gives an empty list.
        for (String url : urls) {
            list.add(new DataBean(url));
        }
        return list;
    }
}
