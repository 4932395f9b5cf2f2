/*
 * Drives the account settings screen under Robolectric against the test backend held by `server`,
 * with a member logged in at the start of each test. One test reaches settings through the Mine
 * tab's gear icon and checks where each row leads. The other two confirm the logout and
 * account-closing popups, then check both the locally stored login state and the server's records.
 * Each `click` is followed by `idle()`, so intents, toasts and popups can be asserted right after
 * it.
 */
package com.zalsabex.mall.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elnoro.baselib.common.utils.MMKVUtils;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.business.login.ui.ChangePasswordFirstStepActivity;
import com.zalsabex.mall.business.login.ui.LoginActivity;
import com.zalsabex.mall.business.mine.ui.AccountSettingActivity;
import com.zalsabex.mall.business.mine.ui.FeedBackActivity;
import com.zalsabex.mall.business.mine.ui.MineFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The account settings screen: its rows, logging out and closing the account. */
public class AccountSettingTest extends AccountTest {

    /**
     * Builds the settings activity through `setup()` with no intent, for tests that do not need to
     * reach it by navigation.
     */
    private static AccountSettingActivity openSettings() {
        return Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
    }

    @Test
    public void rowsFromTheMineTabDoWhatTheyName() throws Exception {
        loggedInMember();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rb_bar_mine);
        // The Mine fragment is found among the home screen's fragments; `get()` throws if the tab
        // click did not add it.
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        click(mine.binding.getRoot(), R.id.iv_setting);
        // The intent the gear icon started is replayed into a new activity, because Robolectric
        // records started intents without launching them.
        AccountSettingActivity settings = open(AccountSettingActivity.class, nextStarted(AccountSettingActivity.class));

        // The safety center row only unfolds its panel in place and starts no screen.
        click(settings, R.id.rl_safe_center);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_safe_center).getVisibility());
        click(settings, R.id.rl_lost_pas);
        Intent lost = nextStarted(ChangePasswordFirstStepActivity.class);
        // The forgot-password row passes the phone number stored at login with type 2, while the
        // login screen's own link passes type 1.
        assertEquals(MMKVUtils.getString("CURRENT_PHONE_NUM"), lost.getStringExtra("phone_num"));
        assertEquals(2, lost.getIntExtra("type", 0));
        click(settings, R.id.rl_user_protocol);
        checkWebPage("用户协议");
        click(settings, R.id.rl_user_privacy);
        checkWebPage("隐私政策");

        // A 4096-byte file is put in the cache directory so that clearing has something to delete;
        // afterwards the size label reads 0K.
        File cached = new File(settings.getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[4096]);
        click(settings, R.id.rl_clear_catch);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", text(settings, R.id.tv_clear_catch));
        click(settings, R.id.rl_current_version);
        assertEquals("当前版本V1.0.0", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.rl_feed_back);
        nextStarted(FeedBackActivity.class);
        click(settings, R.id.rl_service_call);
        // The customer-service row starts a dial intent with no component, so the untyped
        // `nextStarted` is used here.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
    }

    @Test
    public void logoutUnbindsPushClearsTheMemberAndOpensLogin() {
        String id = loggedInMember();
        // Binds a push id for the member straight through the API with the stored token, so that
        // logout has a binding to remove.
        call("POST", "api/project/trajectory/jPushConfig?operaeType=true&jPushId=push-1", MMKVUtils.getString("token"));
        assertEquals("push-1", server.member(id).getString("jPushId"));
        AccountSettingActivity settings = openSettings();
        click(settings, R.id.bt_logout);
        // Logout asks first, and `confirm` presses 确定 on the latest dialog.
        confirm();
        nextStarted(LoginActivity.class);
        // After logout the server holds no push id for the member, and locally the user id is gone
        // while `first_protocol` is set.
        assertNull(server.member(id).getString("jPushId"));
        assertTrue(settings.isFinishing());
        assertFalse(UserDataHelper.isLogin());
        assertNull(MMKVUtils.getString("useId"));
        assertTrue(MMKVUtils.getBool("first_protocol"));
    }

    @Test
    public void closingTheAccountEndsItsLogin() {
        // The phone is read before the account is closed, because afterwards
        // `server.memberId(phone)` returns null.
        String phone = server.member(loggedInMember()).getString("phone");
        AccountSettingActivity settings = openSettings();
        // The close-account button sits in the safety center panel, so the panel is opened first.
        click(settings, R.id.rl_safe_center);
        click(settings, R.id.bt_logout_account);
        confirm();
        nextStarted(LoginActivity.class);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(UserDataHelper.isLogin());
        assertNull(server.memberId(phone));
        // Logging in with the member's old credentials now fails with the closed-account message.
        assertEquals("账号不存在或已注销", call("POST", "shm/sys/longin?type=member&username=" + phone
                + "&password=123456", null).getString("message"));
    }
}
