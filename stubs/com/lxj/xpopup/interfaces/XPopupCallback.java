/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves:  a popup's lifecycle callback, set with
 * XPopup.Builder.setPopupCallback. onBackPressed returns true when it handled the back key itself
 * (the popup then stays).
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);
}
