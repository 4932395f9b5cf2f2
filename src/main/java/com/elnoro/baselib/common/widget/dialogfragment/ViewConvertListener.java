package com.elnoro.baselib.common.widget.dialogfragment;

/**
 * des:view回调
 */
public interface ViewConvertListener {
    /**
     * 转换view
     */
    void convertView(ViewHolder holder, final BaseDialogFragment dialog);

}
