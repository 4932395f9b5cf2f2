package com.zalsabex.mall.business.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.webview.WebviewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the account job tests: typing, clicking, the next screen started, popups. */
abstract class AccountTest extends AppTest {


    /**
     * Idles after every click, so work the click posted has run before the next assertion.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }


    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next screen any context starts. */
    static Intent nextStarted() {
        // A one-element array, because the lambda may not assign a local. Each started intent is
        // taken off the queue, so successive calls return successive screens.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static Intent nextStarted(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        // Compares class names, so a different screen fails here rather than at a later step.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the intent names, as Android would. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen is the in-app web page under this title. */
    static void checkWebPage(String title) {
        assertEquals(title, nextStarted(WebviewActivity.class).getStringExtra("title"));
    }

    /** Presses the confirm button ("确定") of the popup shown last. */
    static void confirm() {
        // Only the dialog shown last is searched. An earlier popup still open is not touched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        idle();
    }

}
