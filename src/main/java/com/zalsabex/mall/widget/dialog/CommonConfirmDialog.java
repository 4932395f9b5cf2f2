/*
 * Static helpers that build XPopup dialogs for an Activity and pass the user's choice to an
 * OnSuccess callback. A confirm dialog passes null on confirm, a bottom list passes the tapped
 * index, and the image viewer opens a list of image strings at a given position. No state is kept
 * between calls, and each helper builds and shows a fresh popup.
 */
package com.zalsabex.mall.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.view.OnSuccess;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommonConfirmDialog {

    public static void showConfirmDialog(Activity activity, String title, String content, OnSuccess yes) {
        // Only the confirm action reaches yes; cancelling just closes the popup.
        new XPopup.Builder(activity).asConfirm(title, content, () -> yes.onSuccess(null)).show();
    }

    public static void showConfirmTextDialog(Activity activity, String title, String content, String cancel,
                                             String confirm, OnSuccess yes) {
        // The empty lambda makes cancel do nothing beyond closing, and false is XPopup's
        // hide-cancel flag, so both buttons show.
        new XPopup.Builder(activity).asConfirm(title, content, cancel, confirm
                , () -> yes.onSuccess(null), () -> {
                },
                false).show();
    }

    public static void bottomDialog(Activity activity, String[] strings, OnSuccess yes) {
        // yes receives the tapped index, e.g. 1 for the second string; the empty title leaves the
        // list untitled.
        new XPopup.Builder(activity).asBottomList("", strings,
                (position, text) -> yes.onSuccess(position))
                .show();
    }

    public static void showFullScreenDialog(BaseMallActivity activity) {
        new XPopup.Builder(activity).isLightStatusBar(true).asCustom(new CustomFullScreenPopup(activity)).show();

    }

    public static void showBigImage(View view, int position, List<String> list) {
        List<Object> imgList = new ArrayList<>();
        // The strings are copied into a List<Object> because the image viewer takes object
        // sources.
        for (String beanStr : list) {
            imgList.add(beanStr);
        }
        // A view that is not an ImageView passes null, so the viewer opens without a source view
        // to animate from.
        new XPopup.Builder(view.getContext()).asImageViewer(view instanceof ImageView ? (ImageView) view : null, position, imgList,
                null, new SmartGlideImageLoader()).show();
    }

}
