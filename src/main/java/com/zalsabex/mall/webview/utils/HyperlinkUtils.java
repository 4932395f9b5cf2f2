/*
 * Turns one substring of a text into a tappable link that opens WebviewActivity with a given url,
 * optionally links a second substring too, and puts the styled result on a TextView.
 */
package com.zalsabex.mall.webview.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalsabex.mall.webview.WebviewActivity;

public class HyperlinkUtils {

    public static void stringChangeColor(Context context, TextView textView, String allString, final String url, String changeString,String otherString) {
        // Only the first occurrence of changeString is linked, and changeString must occur in
        // allString. For example, "Agree to Terms" with changeString "Terms" gives start 9 and end
        // 14.
        int start_index = allString.indexOf(changeString);
        int end_index = changeString.length() + start_index;
        SpannableStringBuilder builder = new SpannableStringBuilder(allString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.e("spannn", "spannn");

                Intent intent=new Intent(context, WebviewActivity.class);
                intent.putExtra("url",url);
                context.startActivity(intent);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super runs first so the colour and no-underline set below replace the default
                // link colour and underline that ClickableSpan applies.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3B94FF"));
                ds.setUnderlineText(false);
            }
        };
        // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted at the span's end is covered by it,
        // and text inserted at its start is not.
        builder.setSpan(clickableSpan, start_index, end_index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The empty-string test comes first, and "".equals(null) is false. A null otherString
        // therefore reaches the null check and skips the second link.
        if (!"".equals(otherString) && otherString != null){

            int start_index2 = allString.indexOf(otherString);
            int end_index2 = otherString.length() + start_index2;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // This second link starts WebviewActivity without any "url" extra.
                    Intent intent=new Intent(context, WebviewActivity.class);
                context.startActivity(intent);
                }
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#3B94FF"));
                    ds.setUnderlineText(false);

                }
            }, start_index2, end_index2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        }


        textView.setText(builder);

    }

}
