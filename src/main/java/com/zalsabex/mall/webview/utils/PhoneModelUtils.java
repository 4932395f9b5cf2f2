package com.zalsabex.mall.webview.utils;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalsabex.mall.constant.AppConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * Common request parameters, and the agreement/privacy links of the consent texts.
 */
public class PhoneModelUtils {

    /**
     * A new mutable map on each call, holding the device fields every request carries; callers
     * put their own keys into it. No value is null (the map is also sent as a query map).
     */
    public static Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        // String.valueOf turns a null Build field into "null", so no value is ever null.
        map.put("deviceBrand", String.valueOf(Build.BRAND));
        map.put("deviceModel", String.valueOf(Build.MODEL));
        map.put("systemVersion", String.valueOf(Build.VERSION.RELEASE));
        return map;
    }

    /**
     * Goods search (shm/goods) parameters: the device fields plus the first page of
     * AppConstant.PAGE_SIZE goods; callers set pageIndex and their filters.
     */
    public static Map<String, Object> getSearchGoodsMap() {
        Map<String, Object> map = getMap();
        // Pages count from 1, so this is the first page.
        map.put("pageIndex", 1);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        return map;
    }

    /**
     * Shows all with part1 linked to the user agreement and part2 to the privacy policy, each
     * opening WebviewActivity; both parts must occur in all.
     */
    public static void urlChangeColor(Context context, TextView textView, String all, String part1, String part2) {
        // Must run first: the builder below copies the text and the agreement span this sets.
        HyperlinkUtils.stringChangeColor(context, textView, all, AppConstant.REGISTER_AGREEMENT, part1, null);
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        // The second link is made by the same helper on a scratch view, then its span is copied.
        TextView scratch = new TextView(context);
        // The scratch view holds the same text, so span offsets there are valid in textView's
        // text.
        HyperlinkUtils.stringChangeColor(context, scratch, all, AppConstant.PRIVACY_AGREEMENT, part2, null);
        Spanned second = (Spanned) scratch.getText();
        for (ClickableSpan span : second.getSpans(0, second.length(), ClickableSpan.class)) {
            // Exclusive on both ends, so text added at a link's edge does not join the link.
            builder.setSpan(span, second.getSpanStart(span), second.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the coloured background a link would otherwise show while pressed.
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }
}
