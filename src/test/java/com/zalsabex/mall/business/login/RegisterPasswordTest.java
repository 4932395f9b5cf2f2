/*
 * Tests registering and resetting the password, both reached from the login screen, against the
 * test backend, whose `lastSmsCode` gives the SMS code it issued for a phone. `gainCode` types the
 * phone, taps the code button and waits until the button disables, which marks the countdown; the
 * code is then typed in from the server. Each flow is confirmed by logging in directly through the
 * API with `logIn`, whose JSON reply carries code 0 after success or a message after failure.
 */
package com.zalsabex.mall.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.login.ui.ChangePasswordActivity;
import com.zalsabex.mall.business.login.ui.ChangePasswordFirstStepActivity;
import com.zalsabex.mall.business.login.ui.LoginActivity;
import com.zalsabex.mall.business.login.ui.RegisterActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register and reset the password from the login screen; the checks of those forms. */
public class RegisterPasswordTest extends AccountTest {

    /**
     * Posts to the member login endpoint with no token and returns the parsed JSON reply.
     */
    private static JSONObject logIn(String phone, String password) {
        return call("POST", "shm/sys/longin?type=member&username=" + phone + "&password=" + password, null);
    }

    /** Asks for an SMS code on the screen and waits until the countdown has started. */
    private static TextView gainCode(Activity screen, String phone) {
        type(screen, R.id.et_phone_num, phone);
        click(screen, R.id.tv_gain_code);
        TextView gain = screen.findViewById(R.id.tv_gain_code);
        // The button disabling is taken as the sign that the code request went out and the
        // countdown began; `waitFor` polls because the request is asynchronous.
        waitFor(() -> !gain.isEnabled());
        return gain;
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        // The register screen is opened from the intent that the login link started.
        RegisterActivity register = open(RegisterActivity.class, nextStarted(RegisterActivity.class));
        String phone = newPhone();
        TextView gain = gainCode(register, phone);
        // While the countdown runs, the label ends in s后重发, preceded by the seconds left.
        assertTrue(gain.getText().toString().endsWith("s后重发"));

        type(register, R.id.et_code, server.lastSmsCode(phone));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_confirm_password, "abc123");
        click(register, R.id.btn_register);
        waitForToast("注册成功,去登录吧~");
        assertTrue(register.isFinishing());
        // The new account can log in at once through the API.
        assertEquals(0, logIn(phone, "abc123").getIntValue("code"));

        // Advancing the main looper by 60 seconds of fake time ends the countdown: the label
        // returns to 获取验证码 and the button enables again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", gain.getText().toString());
        assertTrue(gain.isEnabled());
    }

    @Test
    public void resetPasswordClosesBothScreensAndSwapsThePassword() {
        String phone = registerMember();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_lost_pas);
        Intent lost = nextStarted(ChangePasswordFirstStepActivity.class);
        // The login screen's link passes type 1, which the first step shows as the title 找回密码; the
        // settings row passes type 2.
        assertEquals(1, lost.getIntExtra("type", 0));
        ChangePasswordFirstStepActivity first = open(ChangePasswordFirstStepActivity.class, lost);
        assertEquals("找回密码", text(first, R.id.tv_change_title));
        gainCode(first, phone);
        type(first, R.id.et_verification_code, server.lastSmsCode(phone));
        click(first, R.id.btn_next);

        // Finishing the second step must also finish the first, so the user returns past both
        // screens.
        ChangePasswordActivity second = open(ChangePasswordActivity.class, nextStarted(ChangePasswordActivity.class));
        type(second, R.id.et_new_password, "new-pass");
        click(second, R.id.btn_sure);
        waitForToast("操作成功~");
        assertTrue(second.isFinishing());
        assertTrue(first.isFinishing());
        // The old password is now refused and the new one is accepted.
        assertEquals("密码错误", logIn(phone, "123456").getString("message"));
        assertEquals(0, logIn(phone, "new-pass").getIntValue("code"));
    }

    @Test
    public void formsCheckPhoneFormatPasswordMatchAndCode() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = newPhone();
        // A phone number missing its first digit is refused before any code is requested, and the
        // button stays enabled.
        type(register, R.id.et_phone_num, phone.substring(1));
        click(register, R.id.tv_gain_code);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.tv_gain_code).isEnabled());

        type(register, R.id.et_phone_num, phone);
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_password, "abc123");
        // Mismatched passwords are caught on the client with a toast, and the screen stays open.
        type(register, R.id.et_confirm_password, "abc124");
        click(register, R.id.btn_register);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        ChangePasswordFirstStepActivity first = Robolectric.buildActivity(ChangePasswordFirstStepActivity.class).setup().get();
        // On the first reset step, the next button enables once the code field holds text, even
        // with no phone typed.
        assertFalse(first.findViewById(R.id.btn_next).isEnabled());
        type(first, R.id.et_verification_code, "123456");
        assertTrue(first.findViewById(R.id.btn_next).isEnabled());
        // A phone whose first digit is changed to 2 is refused on next with its own message, and
        // no screen starts.
        type(first, R.id.et_phone_num, "2" + phone.substring(1));
        click(first, R.id.btn_next);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // None of these checks reached registration, so the server has no member for the phone.
        assertNull(server.memberId(phone));
    }
}
