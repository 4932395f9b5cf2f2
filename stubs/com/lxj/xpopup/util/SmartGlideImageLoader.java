/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the image viewer's loader, which
 * loads each picture (URL, file, resource id, ...) into its ImageView with Glide.
 */
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {

    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
