/**
 * Stand-in for linkage-recyclerview's LinkagePrimaryViewHolder (com.kunminx.linkage), which no
 * registry serves: the RecyclerView holder of one primary (group) row, giving the row's title view
 * found by the config's getGroupTitleViewId.
 */
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;

public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {

    private final View mGroupTitle;

    public LinkagePrimaryViewHolder(View itemView, ILinkagePrimaryAdapterConfig config) {
        super(itemView);
        mGroupTitle = itemView.findViewById(config.getGroupTitleViewId());
    }

    public View getGroupTitle() {
        return mGroupTitle;
    }
}
