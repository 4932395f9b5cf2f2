/*
 * Callback interface whose single method receives an integer count.
 */
package com.zalsabex.mall.business.search.view;

public interface ICountViewCountChangeListener {
    void countChangeListener(int count);
}
