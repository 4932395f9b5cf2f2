/*
 * A BaseDialogFragment configured by chaining: setLayoutId() picks the layout, and
 * setConvertListener() supplies the code that fills its views. When no listener is set,
 * convertView does nothing.
 */
package com.elnoro.baselib.common.widget.dialogfragment;

public class CommonDialog extends BaseDialogFragment {

    private ViewConvertListener convertListener;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    public CommonDialog setLayoutId(int layoutId) {
        this.mLayoutResId = layoutId;
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return mLayoutResId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        // Without a listener the layout is shown exactly as it was inflated.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    public CommonDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }
}
