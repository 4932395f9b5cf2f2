package com.zalsabex.mall.business.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.mine.ui.MineFragment;

import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the Mine tab tests: the app's home on its Mine tab, screens it starts, dialogs it shows. */
abstract class MineAppTest extends AppTest {

    /** The home screen, switched to its Mine tab from the bottom bar. */
    static HomeActivity homeOnMine() {
        // setup() drives the activity to resumed before the bottom bar is tapped, and idle() runs
        // the posted work so the tab switch has taken effect when this returns.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_bar_mine).performClick();
        idle();
        return home;
    }

    /**
     * The Mine page among the home's fragments; fails the test instead of returning null when the
     * tab was never shown.
     */
    static MineFragment mine(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine page");
    }

    /** Forgets the screens started so far, so the next check sees only what a tap starts. */
    static void forgetStarted(Activity from) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
    }

    /** The screen the activity just started, created from its intent as Android would. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Consumes the oldest started intent not read yet; if nothing was started, next is null
        // and the test fails here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }



    /**
     * Fails with a NullPointerException when no toast has been shown yet.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    /** The first view under root (itself included) that matches. */
    static View find(View root, Predicate<View> match) {
        // Depth-first, parent before children, so the outermost match wins.
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), match);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The matching view in the dialogs showing now, the latest dialog first; null if none. */
    static View inDialogs(Predicate<View> match) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest dialog first, so a dialog on top wins over one beneath it; dismissed dialogs can
        // stay in the list, hence the isShowing check.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), match) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the dialog row or button showing the text. */
    static void tapInDialog(String text) {
        // If nothing matches, the click fails with a NullPointerException, which fails the test.
        inDialogs(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
        idle();
    }
}
