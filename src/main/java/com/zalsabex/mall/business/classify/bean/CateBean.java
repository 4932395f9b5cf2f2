/*
 * Holds the three-level category tree parsed by fastjson. Top categories contain subcategories in
 * child, and those contain third-level entries, with the same fields at every level.
 */
package com.zalsabex.mall.business.classify.bean;

import java.util.ArrayList;
import java.util.List;

public class CateBean {

    public String categoryId;
    public String icon;
    public String categoryName;
    /**
     * Selection flag that OnlyTextListAdapter reads to highlight a left-list row. The fragment
     * sets and clears it.
     */
    public boolean click;
    public int level;
    public String parentId;

    /**
     * Starts as an empty list, so a JSON entry without this key still gives a list that can be
     * iterated or passed to addAll.
     */
    public List<SubCateBean> child = new ArrayList<>();

    public static class SubCateBean {
        public String categoryId;
        public String icon;
        public String categoryName;
        public boolean click;
        public int level;
        public String parentId;

        public List<ThreeCateBean> child = new ArrayList<>();

        public static class ThreeCateBean {
            public String categoryId;
            public String icon;
            public String categoryName;
            public boolean click;
            public int level;
            public String parentId;
        }
    }

}
