package com.zalsabex.mall.business.home.view;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Popup lifecycle callback given to XPopup.Builder.setPopupCallback (the cart's quantity popup);
 * it keeps XPopup's default handling of every step.
 */
public class DemoXPopupListener extends SimpleCallback {
}
