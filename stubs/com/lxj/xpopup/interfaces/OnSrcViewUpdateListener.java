/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves:  told which picture an image viewer
 * shows after the user swipes to another one.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
