/*
 * Shows a two-item bottom list and starts PictureSelector for a compressed image, taken with
 * either the camera or the gallery. The result returns to the activity under
 * PictureConfig.CHOOSE_REQUEST, so that activity's onActivityResult must handle this code.
 */
package com.zalsabex.mall.widget.dialog.gallery;

import android.app.Activity;

import com.zalsabex.mall.webview.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.XPopup;

public class ChooseImgDialog {
    public static void show(Activity activity) {
        new XPopup.Builder(activity).asBottomList("", new String[]{"拍摄", "从相册选择"},
                (position, text) -> {
                    // Index 0 is the first item, the camera; any other index opens the gallery.
                    if (position == 0) {
                        PictureSelector.create(activity)
                                .openCamera(PictureMimeType.ofImage())
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        // Only the gallery path sets a Glide image engine, WeChat styling and
                        // single selection.
                        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isWeChatStyle(true)
                                .compress(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                    }
                }).show();
    }
}
