/*
 * Adds nothing to AppCompatTextView: each of its three constructors passes the context, attributes
 * and default style straight to the superclass, so layouts inflate it like a plain text view.
 */
package com.zalsabex.mall.business.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Goods title text used in goods, cart and enquiry rows.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
