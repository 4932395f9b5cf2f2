/*
 * Tests member login on the full login screen and in the popup that the cart tab shows to a guest,
 * against the test backend. `fill` sets the phone, password and protocol checkbox on whatever view
 * holds the form, so the same helper serves the activity's decor view and the popup's form. The
 * tests cover three cases: a wrong password and then a right one, with what a successful login
 * stores; the rules that enable the login button and the protocol check made on click; and the
 * cart loading the member's items once the popup login succeeds.
 */
package com.zalsabex.mall.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.ShopCartFragment;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.business.login.ui.LoginActivity;
import com.zalsabex.mall.widget.dialog.CustomFullScreenPopup;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in on the login screen and in the login popup; the rules of the login form. */
public class LoginTest extends AccountTest {

    /**
     * Setting text and the checked state fires the form's own listeners, which is how the button
     * test sees each change without any clicks.
     */
    private static void fill(View form, String phone, String password, boolean agree) {
        ((EditText) form.findViewById(R.id.et_phone_num)).setText(phone);
        ((EditText) form.findViewById(R.id.et_verification_code)).setText(password);
        ((CheckBox) form.findViewById(R.id.cb_login_protocol_tv)).setChecked(agree);
    }

    @Test
    public void loginShowsServerMessageThenBindsPushAndOpensHome() {
        String phone = registerMember();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each protocol link opens the in-app web page, identified by its title extra.
        click(login, R.id.tv_privacy_protol);
        checkWebPage("隐私政策");
        click(login, R.id.tv_register_protol);
        checkWebPage("用户协议");

        View form = login.getWindow().getDecorView();
        // A wrong password shows the server's message as a toast and leaves the app logged out;
        // `waitForToast` polls because the reply arrives asynchronously.
        fill(form, phone, "654321", true);
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        assertFalse(UserDataHelper.isLogin());

        fill(form, phone, "123456", true);
        click(login, R.id.btn_login);
        // A right password opens home and finishes the login screen, after storing the member id
        // and phone number.
        nextStarted(HomeActivity.class);
        assertTrue(login.isFinishing());
        String id = server.memberId(phone);
        assertEquals(id, MMKVUtils.getString("useId"));
        assertEquals(phone, MMKVUtils.getString("CURRENT_PHONE_NUM"));
        assertTrue(UserDataHelper.isLogin());
        // The push id was bound for this member before home opened.
        assertEquals(JPushInterface.getRegistrationID(login), server.member(id).getString("jPushId"));
        // The login activity also keeps the member id in its `userId` field.
        assertEquals(id, login.userId);
    }

    @Test
    public void loginButtonNeedsBothFieldsAndTheProtocolTicked() {
        String phone = registerMember();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = login.getWindow().getDecorView();
        View button = login.findViewById(R.id.btn_login);
        // The button starts disabled. It enables once both phone and password hold text, whether
        // or not the protocol is ticked, and disables again when either field is emptied.
        assertFalse(button.isEnabled());
        fill(form, phone, "", false);
        assertFalse(button.isEnabled());
        fill(form, phone, "123456", false);
        assertTrue(button.isEnabled());
        fill(form, "", "123456", false);
        assertFalse(button.isEnabled());
        fill(form, phone, "123456", false);
        assertTrue(button.isEnabled());

        EditText password = login.findViewById(R.id.et_verification_code);
        // Tapping the eye icon removes the password masking: the transformation method goes from
        // set to null.
        assertNotNull(password.getTransformationMethod());
        click(login, R.id.iv_pas_visible);
        assertNull(password.getTransformationMethod());

        // With the protocol unticked, the enabled button only shows 请勾选协议 and starts nothing.
        click(login, R.id.btn_login);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void popupLoginFromCartTabLoadsTheMembersCart() {
        String phone = registerMember();
        // The member logs in straight through the API to get an access token, then puts two of
        // goods 100101 in the server-side cart, so the app has a cart to load after the popup
        // login.
        String token = call("POST", "shm/sys/longin?type=member&username=" + phone + "&password=123456", null)
                .getJSONObject("data").getJSONObject("jwt").getString("access_token");
        call("POST", "shm/shoppingCart/" + server.memberId(phone) + "?goodsId=100101&total=2", token);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rb_bar_cart);
        ShopCartFragment cart = (ShopCartFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShopCartFragment).findFirst().get();
        // As a guest, the cart tab shows its login banner `rlLoginState`.
        assertEquals(View.VISIBLE, cart.binding.rlLoginState.getVisibility());
        cart.binding.tvLogin.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The popup's view is the first child of the dialog's content frame.
        ViewGroup popup = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(popup instanceof CustomFullScreenPopup);
        // The bound form lies on top of the popup.
        View form = popup.getChildAt(popup.getChildCount() - 1);
        fill(form, phone, "123456", true);
        click(form, R.id.btn_login);

        // Success is awaited by polling until the cart list has an adapter holding the one cart
        // line; then the popup must be closed, the banner gone and home holding the member id.
        waitFor(() -> cart.binding.rvCart.getAdapter() instanceof BaseQuickAdapter
                && ((BaseQuickAdapter<?, ?>) cart.binding.rvCart.getAdapter()).getData().size() == 1);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, cart.binding.rlLoginState.getVisibility());
        assertEquals(server.memberId(phone), home.userId);
    }
}
