package com.elnoro.baselib.common.widget.dialogfragment;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds views in a dialog's layout by id, caching each one after the first lookup.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        this.convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    /**
     * The cast is unchecked: asking for the wrong type throws ClassCastException where the result
     * is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not found is looked up again on every call, because a stored null reads
        // back as missing.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
