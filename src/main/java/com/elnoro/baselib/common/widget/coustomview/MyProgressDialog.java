package com.elnoro.baselib.common.widget.coustomview;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain progress dialog type; DialogHandlerImp keeps a field of it but shows XPopup's loading
 * popup instead.
 */
public class MyProgressDialog extends Dialog {

    /**
     * This constructor uses the context's default dialog theme.
     */
    public MyProgressDialog(Context context) {
        super(context);
    }
}
