/*
 * Click callback for one chip, given its view and a position.
 */
package com.zalsabex.mall.business.goods.view;

import android.view.View;

public interface OnInnerClick {
    public void onInnerClick(View v,int position);

}
