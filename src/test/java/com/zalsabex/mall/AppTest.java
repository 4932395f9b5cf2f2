package com.zalsabex.mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnoro.baselib.base.AppManager;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalsabex.mall.business.login.helper.UserDataHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

import mallserver.MallServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the job tests: one mall server stand-in for the whole run, the app pointed at it through
 * the mall.baseUrl setting (read once, when HttpManager is first built), and the main looper run
 * until what a test waits for has happened (requests answer on io threads). An error that reaches
 * RxJava's global handler (one thrown while handling an answer) would end the app on a phone: it
 * fails the test, and so does one that EventBus catches in a subscriber (it only logs it).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static MallServer server;
    private static int phones;
    private final List<Throwable> crashes = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Started only once. Later test classes keep the same server and base URL, which
        // HttpManager read when first built.
        if (server == null) {
            server = MallServer.start(0);
            // Must be set before HttpManager is first built, since the setting is read only then.
            System.setProperty("mall.baseUrl", server.baseUrl());
        }
    }

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        crashes.add(event.throwable);
    }

    @Before
    public void catchCrashes() {
        // Set for each test, because @After puts back the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // A bus of its own, so no screen of an earlier test still hears this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Registered on the new bus, so subscriber exceptions of this test reach
        // onSubscriberException.
        EventBus.getDefault().register(this);
    }

    @After
    public void finishActivities() {
        // Activities are finished and idled before the crash check, so errors thrown while screens
        // close fail the test too.
        AppManager.getInstance().finishAllActivity();
        idle();
        RxJavaPlugins.setErrorHandler(null);
        EventBus.getDefault().unregister(this);
        // The first crash becomes the cause; later ones are not reported.
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root (itself included) showing the text, or null. */
    protected static View withText(View root, String text) {
        // contentEquals, because getText may return a styled CharSequence that never equals a
        // String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            // Depth first, children in order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before the deadline, so one that already holds passes even
        // after ten seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            try {
                // The pause lets io threads post their answers to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Load more while the server is down: the failure's toast shows and the footer finishes, so
     * that load more works again once the server is back; returns when that load has what it
     * should.
     */
    protected static void loadMoreThroughOutage(SmartRefreshLayout layout, BooleanSupplier loaded) {
        server.down(true);
        try {
            layout.autoLoadMore();
            waitFor(() -> "服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
            waitFor(() -> {
                // idleFor moves the looper clock 300 ms per round, so delayed footer work runs;
                // plain idle runs only what is already due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return layout.getState() == RefreshState.None;
            });
        } finally {
            // The server comes back up even when a wait times out, so later tests do not find it
            // down.
            server.down(false);
        }
        layout.autoLoadMore();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return loaded.getAsBoolean();
        });
    }

    /**
     * PictureSelector opens nothing within 800 ms of its last open (a double-tap guard kept in a
     * static); tests pick pictures in quick succession, so a pick starts with the guard cleared.
     */
    protected static void clearPickerGuard() {
        // Zero puts the last open far in the past, so the next open passes the guard.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** A phone number no test has used yet in this run. */
    protected static synchronized String newPhone() {
        // synchronized because the counter is shared. The first phone is "13900000001"; past 9999
        // the number grows to 12 digits.
        return String.format("1390000%04d", ++phones);
    }

    /** Registers a member on the server (SMS code, then register) and returns its phone; password "123456". */
    protected static String registerMember() {
        String phone = newPhone();
        call("POST", "shm/system/mobileCode/" + phone, null);
        // The code is the one the server recorded for the SMS sent just before.
        call("POST", "shm/member?phone=" + phone + "&password=123456&code=" + server.lastSmsCode(phone), null);
        return phone;
    }

    /** A new member, logged in on the server and stored as the app stores a login; returns its id. */
    protected static String loggedInMember() {
        String phone = registerMember();
        JSONObject login = call("POST", "shm/sys/longin?type=member&username=" + phone + "&password=123456", null);
        // The "data" object is stored as the app stores a login, so app requests then carry the
        // token.
        UserDataHelper.saveUserData(login.getJSONObject("data"));
        return server.memberId(phone);
    }

    /** One request to the server stand-in, as a client outside the app; returns the reply. */
    protected static JSONObject call(String method, String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (method.equals("POST")) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    // An empty body: all parameters travel in the query string.
                    out.write(new byte[0]);
                }
            }
            // Error replies are read from the error stream, since getInputStream throws for codes
            // 400 and above.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // Any failure fails the test as an assertion.
            throw new AssertionError(e);
        }
    }
}
