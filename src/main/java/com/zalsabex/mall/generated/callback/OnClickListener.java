package com.zalsabex.mall.generated.callback;

/**
 * Click listener that the generated bindings create for a lambda such as
 * {@code android:onClick="@{(v) -> vm.click(v)}"}: it hands the click back to its binding with the
 * source id that picks the case in the binding's _internalCallbackOnClick.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The listener holds its binding strongly, so a view keeping this listener keeps that
        // binding reachable.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    /**
     * Implemented by every binding that has click callbacks.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
