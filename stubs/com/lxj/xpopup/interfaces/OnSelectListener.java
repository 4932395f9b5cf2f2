/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves:  a bottom list's callback with the
 * chosen row's index and text.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
