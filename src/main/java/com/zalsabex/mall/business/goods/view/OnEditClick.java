/*
 * Callback for spec picker events; position holds an event code or count.
 */
package com.zalsabex.mall.business.goods.view;

import android.view.View;

import java.util.Map;

public interface OnEditClick {
    public void onEditClick(View v, int position, String selectValue, Map<String, Object> map);
}
