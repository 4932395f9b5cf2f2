/*
 * Runs SplashActivity, finds its consent dialog among the fragments, and follows the Intent it
 * starts into HomeActivity. The choice is stored in MMKV under "first_protocol", and that value
 * decides whether a later launch shows the dialog again. The first test also draws the home window
 * into a bitmap and writes it to target/screen.png once the goods grid has a picture. The last
 * test clicks the bottom bar from the last tab back to the first, then moves the view pager
 * forward and checks that the bar follows.
 */
package com.zalsabex.mall.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.widget.dialogfragment.CommonDialog;
import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.ShopCartFragment;
import com.zalsabex.mall.business.classify.ClassifyFragment;
import com.zalsabex.mall.business.login.ui.SplashActivity;
import com.zalsabex.mall.business.mine.ui.MineFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the launcher activity asks for consent, then opens the home screen with its Home tab
 * drawn from the server stand-in (a PNG of it goes to target/screen.png); the four tabs switch.
 * The README's start command runs startReachesHomeAfterConsent.
 */
public class AppStartTest extends AppTest {

    /**
     * Returns null when no CommonDialog fragment is attached, which is how a launch without the
     * dialog is detected.
     */
    private static CommonDialog consentDialog(SplashActivity splash) {
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonDialog) return (CommonDialog) f;
        }
        return null;
    }

    /**
     * Takes the Intent the splash screen started and builds HomeActivity from it, failing if it
     * targets anything else.
     */
    private static HomeActivity openHome(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private static HomeFragment homeTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        return null;
    }

    @Test
    public void startReachesHomeAfterConsent() throws Exception {
        // The qualifiers fix the screen size of the drawn picture, so they are set before any
        // activity is built.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp"); // a phone-sized screen for the picture
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // tv_right is the agree button. After it, the flag is stored and the splash screen
        // finishes.
        consentDialog(splash).getView().findViewById(R.id.tv_right).performClick();
        idle();
        assertTrue(MMKVUtils.getBool("first_protocol"));
        assertTrue(splash.isFinishing());

        HomeActivity home = openHome(splash);
        HomeFragment tab = homeTab(home);
        // Both the goods grid and tvName are filled from server replies, so the test waits for
        // both before comparing.
        waitFor(() -> tab.binding.rvGoods.getAdapter().getItemCount() > 0
                && tab.binding.tvName.getText().length() > 0);
        assertEquals("上海市浦东新区", tab.binding.tvName.getText().toString());
        assertEquals(12, tab.binding.rvGoods.getAdapter().getItemCount());
        // Glide fetches the first cells' pictures from the stand-in.
        waitFor(() -> ((ImageView) tab.binding.rvGoods.getChildAt(0).findViewById(R.id.iv_goods)).getDrawable() != null);

        // The bitmap takes the decor view's laid-out size, which the qualifiers above set.
        View decor = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        // The return value of mkdirs is ignored, since it is also false when target already
        // exists.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // compress returns false when the PNG cannot be written, and that fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Home screen drawn to " + png);

        // Consent is kept: a second launch goes straight to home.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // With the flag stored, no dialog is shown and the splash screen goes straight on to home.
        assertNull(consentDialog(again));
        openHome(again);
    }

    @Test
    public void disagreeClosesAppWithNothingStored() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // tv_left declines: the splash screen finishes, the flag stays false and no activity is
        // started.
        consentDialog(splash).getView().findViewById(R.id.tv_left).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(MMKVUtils.getBool("first_protocol"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchFromBarAndBySwiping() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        int[] bar = {R.id.rb_bar_home, R.id.rb_bar_classify, R.id.rb_bar_cart, R.id.rb_bar_mine};
        Class<?>[] pages = {HomeFragment.class, ClassifyFragment.class, ShopCartFragment.class, MineFragment.class};
        // Going from the last tab down to the first makes every click change the page, including
        // the final one back to tab 0. Each page's view must then be shown.
        for (int i = bar.length - 1; i >= 0; i--) {
            home.findViewById(bar[i]).performClick();
            idle();
            assertEquals(i, home.binding.viewPager.getCurrentItem());
            Fragment page = home.getSupportFragmentManager().getFragments().stream()
                    .filter(pages[i]::isInstance).findFirst().get();
            assertTrue(page.getView() != null && page.getView().isShown());
        }
        // Starts at index 1 because the pager is already on tab 0. For each page, the radio group
        // must check the matching bar button.
        for (int i = 1; i < bar.length; i++) {
            home.binding.viewPager.setCurrentItem(i);
            idle();
            assertEquals(bar[i], home.binding.rgBottomBar.getCheckedRadioButtonId());
        }
    }
}
