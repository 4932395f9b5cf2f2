/**
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves: XPopup.Builder with the settings
 * and popups this project uses. Each as...() builds a popup from Android's own views; show() on it
 * puts it up in an android.app.Dialog.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean lightStatusBar;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a touch outside the popup closes it (default true). */
        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        /** Whether the popup's window asks for dark status-bar icons. */
        public Builder isLightStatusBar(boolean light) {
            this.lightStatusBar = light;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public LoadingPopupView asLoading(String title) {
            return configure(new LoadingPopupView(context).setTitle(title));
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return configure(new ConfirmPopupView(context, 0, title, content, cancelBtnText, confirmBtnText,
                    confirmListener, cancelListener, isHideCancel));
        }

        /** An input popup; bindLayoutId (0 for the built-in look) must hold XPopup's view ids. */
        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            return configure(new InputConfirmPopupView(context, bindLayoutId, title, content, inputContent, hint,
                    confirmListener, cancelListener));
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return configure(new BottomListPopupView(context, title, data, selectListener));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            return configure(popupView);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  SmartGlideImageLoader imageLoader) {
            return configure(new ImageViewerPopupView(context, srcView, currentPosition, urls,
                    srcViewUpdateListener, imageLoader));
        }

        /**
         * Sets only these three fields on the popup's own popupInfo and leaves the rest as the
         * popup made them; XPopup's builder instead gives the popup its whole PopupInfo.
         */
        private <T extends BasePopupView> T configure(T popup) {
            popup.popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            popup.popupInfo.isLightStatusBar = lightStatusBar;
            popup.popupInfo.xPopupCallback = callback;
            return popup;
        }
    }
}
