/*
 * Robolectric checks of the library's dialog and loading widgets, each on its own resumed
 * BaseActivity that is destroyed at the end. One test shows a CommonDialog through the fragment
 * manager and checks what its convert listener and its dim setting did to the shown dialog. The
 * other shows and hides the loading view, first on an activity and then on a fragment.
 */
package com.elnoro.baselib.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnoro.baselib.R;
import com.elnoro.baselib.base.BaseActivity;
import com.elnoro.baselib.base.BaseFragment;
import com.elnoro.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.elnoro.baselib.common.widget.dialogfragment.CommonDialog;
import com.elnoro.baselib.common.widget.loading.LoadingUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DialogAndLoadingTest {

    /**
     * A minimal page whose content is an empty View, so LoadingUtil has a fragment with a created
     * view to work on.
     */
    public static class PageFragment extends BaseFragment {
        @Override
        protected View initView(LayoutInflater inflater, ViewGroup container) {
            return new View(inflater.getContext());
        }
    }

    @Test
    public void commonDialogShowsLayoutAndCallsConvertListener() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        AtomicReference<BaseDialogFragment> converted = new AtomicReference<>();
        CommonDialog dialog = CommonDialog.newInstance();

        dialog.setLayoutId(R.layout.dialog_normal_layout)
                .setConvertListener((holder, d) -> {
                    TextView title = holder.getView(R.id.title_tv);
                    title.setText("提示");
                    converted.set(d);
                })
                .setDimAmount(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setMargin(35)
                .setShowBottom(false)
                .setOutCancel(false)
                .show(controller.get().getSupportFragmentManager());
        // show() goes through a fragment transaction, so the main looper must run before the
        // dialog and its views exist.
        shadowOf(Looper.getMainLooper()).idle();

        // The listener's second argument is the dialog instance itself, not a copy.
        assertSame(dialog, converted.get());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("提示", ((TextView) dialog.getDialog().findViewById(R.id.title_tv)).getText().toString());
        // The dim setting reaches the window's attributes; floats are compared within 0.001.
        assertEquals(0.3f, dialog.getDialog().getWindow().getAttributes().dimAmount, 0.001f);
        controller.destroy();
    }

    @Test
    public void loadingUtilShowsAndHidesLoadingView() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();

        LoadingUtil.showLoading(activity);
        View loading = activity.getWindow().getDecorView().findViewById(R.id.loading_id);
        assertEquals(View.VISIBLE, loading.getVisibility());
        LoadingUtil.hideLoading(activity);
        // On an activity, hiding keeps the same view and only sets it GONE.
        assertEquals(View.GONE, loading.getVisibility());

        PageFragment fragment = new PageFragment();
        // commitNow runs the transaction at once, so the fragment's view exists before
        // showLoading.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        LoadingUtil.showLoading(fragment);
        assertSame(fragment.getView(), fragment.getLoadingView().getParent());
        LoadingUtil.hideLoading(fragment);
        // On a fragment, hiding drops the loading view entirely, unlike the activity case.
        assertNull(fragment.getLoadingView());
        controller.destroy();
    }
}
