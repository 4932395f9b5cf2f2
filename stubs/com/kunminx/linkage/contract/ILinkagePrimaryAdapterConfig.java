/**
 * Stand-in for linkage-recyclerview's ILinkagePrimaryAdapterConfig (com.kunminx.linkage), which no
 * registry serves: how a row of the primary (group) list is laid out and bound. Only what the
 * project's ElemePrimaryAdapterConfig implements; nothing in the project creates a linkage list,
 * so no list view is stood in.
 */
package com.kunminx.linkage.contract;

import android.content.Context;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

public interface ILinkagePrimaryAdapterConfig {

    /** Called before any binding, with the context of the list. */
    void setContext(Context context);

    /** Layout resource of one primary row. */
    int getLayoutId();

    /** Id of the TextView in that layout that shows the group title. */
    int getGroupTitleViewId();

    /** Id of the row's root view. */
    int getRootViewId();

    /** Binds the group {@code title} to a row; {@code isSelected} for the current group. */
    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String title);
}
