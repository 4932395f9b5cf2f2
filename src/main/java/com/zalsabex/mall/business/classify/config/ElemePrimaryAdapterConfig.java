/*
 * Configures the linkage library's primary list. It names the row layout, its root view and its
 * title view, and binds each title with colors that depend on whether the row is selected.
 * setContext must run before any bind, because onBindViewHolder resolves colors through the stored
 * context.
 */
package com.zalsabex.mall.business.classify.config;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalsabex.mall.R;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

public class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

    private Context mContext;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title) {

        // The view from getGroupTitle is cast to TextView, so the view named by
        // getGroupTitleViewId must be one.
        TextView groupTitle = (TextView) holder.getGroupTitle();

        groupTitle.setText(title);

        // Selected rows get a purple background with white text, and other rows a white background
        // with gray text.
        groupTitle.setBackgroundColor(mContext.getResources().getColor(isSelected ? R.color.colorPurple : R.color.colorWhite));

        groupTitle.setTextColor(ContextCompat.getColor(mContext,!isSelected?R.color.colorGray:R.color.colorWhite));
    }

    @Override
    public int getGroupTitleViewId() {
        return R.id.tv_group;
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_adapter_linkage_primary;
    }

    @Override
    public int getRootViewId() {
        return R.id.layout_group;
    }

}
