/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves:  an input popup's confirm callback
 * with the text entered.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
