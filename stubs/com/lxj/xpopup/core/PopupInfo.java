/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves:  the settings XPopup.Builder gives a
 * popup.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Whether a touch outside the popup closes it. */
    public boolean isDismissOnTouchOutside = true;
    /** Whether the popup's window asks for dark status-bar icons. */
    public boolean isLightStatusBar;
    public XPopupCallback xPopupCallback;
}
