package com.zalsabex.mall.business.goods.view;

import android.view.View;

import java.util.Map;

public interface OnEitClick {
    /**
     * position carries a code (101, 102, 0) or a count, depending on the caller. selectValue and
     * map may be null or placeholder text.
     */
    public void onEitClick(View v, int position, String selectValue, Map<String, Object> map);
}
