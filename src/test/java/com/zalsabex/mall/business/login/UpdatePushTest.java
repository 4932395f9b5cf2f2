/*
 * Tests the update dialog that home shows after its version check, the APK download with its
 * install intent, and the handling of an arriving push notification. `homeShowsUpdate` relies on
 * the test backend offering version 1.1.0. The other download tests build a forced `UpdateDialog`
 * directly with `update`, point it at a URL that fails in a chosen way, and read the state of its
 * single button. Downloads are saved under `appfile` in the app's external files directory, and
 * `apk` gives the file expected for a version. The push test sends a receive-message broadcast and
 * checks the log line and notification that follow.
 */
package com.zalsabex.mall.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.jpush.JPushService;
import com.zalsabex.mall.widget.dialog.update.UpdateDialog;

import com.sun.net.httpserver.HttpServer;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The version check when home starts, the update download and install; an arriving push. */
public class UpdatePushTest extends AccountTest {

    /** Starts home and waits for its version check to show the update dialog. */
    private static UpdateDialog homeShowsUpdate() {
        // The version check runs when home is set up, but its reply arrives later, so the dialog
        // is awaited rather than read at once.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }


    @Test
    public void newerVersionDownloadsTheApkAndStartsItsInstall() throws Exception {
        UpdateDialog dialog = homeShowsUpdate();
        // A non-forced update shows its close area.
        assertEquals("版本更新V1.1.0", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_content_close).getVisibility());
        dialog.findViewById(R.id.tv_update_app).performClick();

        // Tapping update downloads the file and then starts an install intent, which is awaited
        // because the download finishes asynchronously.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        // The APK is handed over through the app's file provider authority, with the
        // `external_files` path mapping onto `getExternalFilesDir`.
        assertEquals("com.zalsabex.mall.fileProvider", apk.getAuthority());
        assertEquals("/external_files/appfile/com.zalsabex.mall.V1.1.0.apk", apk.getPath());
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "appfile/com.zalsabex.mall.V1.1.0.apk");
        // The saved file holds exactly the bytes the server sent, and the finished download leaves
        // the bar at 100 and the button on 立即安装.
        assertEquals("stand-in APK mall-1.1.0.apk", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.probar_download)).getProgress());
        assertEquals("立即安装", ((TextView) dialog.findViewById(R.id.tv_update_app)).getText().toString());
    }

    @Test
    public void forcedUpdateHasNoWayToClose() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The version info is built by hand with `forced` true, so no version check is needed.
        JSONObject forced = JSONObject.parseObject("{\"versionCode\":2,\"versionName\":\"1.1.0\",\"forced\":true,"
                + "\"description\":\"\",\"url\":\"" + server.baseUrl() + "download/mall-1.1.0.apk\"}");
        UpdateDialog dialog = new UpdateDialog(home, R.style.Theme_dialog, forced);
        dialog.show();
        // A forced update hides the close area and ignores back, so it stays shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_content_close).getVisibility());
        dialog.onBackPressed();
        idle();
        assertTrue(dialog.isShowing());
    }

    /** An update to version whose APK is at url, shown over home; forced, so only its button acts. */
    private static UpdateDialog update(String version, String url) {
        // Each call builds a fresh home, so the dialog has a live activity to show over.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(home, R.style.Theme_dialog, new JSONObject().fluentPut("versionName", version)
                .fluentPut("forced", true).fluentPut("description", "").fluentPut("url", url));
        dialog.show();
        return dialog;
    }

    private static TextView button(UpdateDialog dialog) {
        return dialog.findViewById(R.id.tv_update_app);
    }

    private static File apk(String version) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "appfile/com.zalsabex.mall.V" + version + ".apk");
    }

    @Test
    public void failedDownloadSavesNothingAndCanBeRetried() throws Exception {
        // Binding port 0 lets the system pick a free port; the socket closes when the block ends,
        // so a later connection to that port is refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // The server has no such file (404), and nothing listens on a port just closed.
        for (String url : new String[]{server.baseUrl() + "download/mall-0.9.apk",
                "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closed + "/mall.apk"}) {
            UpdateDialog dialog = update("0.9", url);
            button(dialog).performClick();
            // The button reads 下载中。。。 during the download, then enables with the retry label once
            // the failure lands, and no APK file is left behind.
            assertEquals("下载中。。。", button(dialog).getText().toString());
            waitFor(() -> button(dialog).isEnabled());
            assertEquals("下载失败，重新下载", button(dialog).getText().toString());
            assertFalse(apk("0.9").exists());
        }
    }

    @Test
    public void downloadCutOffMidwayIsNeverOfferedForInstall() throws Exception {
        // The handler declares 2048 bytes, sends 1024 and holds the connection until the latch is
        // released, so the download stalls at half.
        CountDownLatch cut = new CountDownLatch(1);
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        site.createContext("/mall.apk", exchange -> {
            exchange.sendResponseHeaders(200, 2048);
            exchange.getResponseBody().write(new byte[1024]);
            exchange.getResponseBody().flush();
            try {
                cut.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.close();
        });
        site.start();
        try {
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + site.getAddress().getPort() + "/mall.apk";
            UpdateDialog dialog = update("0.8", url);
            button(dialog).performClick();
            // With 1024 of 2048 bytes received, progress is 50, which shows the stall has been
            // reached.
            waitFor(() -> ((ProgressBar) dialog.findViewById(R.id.probar_download)).getProgress() == 50);
            // The app opened again meanwhile offers the download, not the half of it.
            assertEquals("立即更新", button(update("0.8", url)).getText().toString());

            // Releasing the latch closes the exchange short of its declared length, which the app
            // reports as a failed download.
            cut.countDown();
            waitFor(() -> button(dialog).isEnabled());
            assertEquals("下载失败，重新下载", button(dialog).getText().toString());
            // No file for version 0.8, whether partial or complete, is left in `appfile`.
            assertEquals(0, apk("0.8").getParentFile().list((dir, name) -> name.contains("V0.8")).length);
        } finally {
            // Counting down again in `finally` frees the handler thread if an assertion failed
            // first, before the server stops.
            cut.countDown();
            site.stop(0);
        }
    }

    @Test
    public void upToDateAppShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Raising the installed `versionCode` to 2 makes the app current, so the check should show
        // no dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        Robolectric.buildActivity(HomeActivity.class).setup();
        // HomeActivity logs the server's answer before acting on it.
        waitFor(() -> ShadowLog.getLogsForTag("home").stream().anyMatch(l -> l.msg.startsWith("update==")));
        // The log line shows the reply has arrived; `idle` then lets home act on it before the
        // dialogs are checked.
        idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));
    }

    @Test
    public void pushReceiverLogsAnArrivingNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must route the push library's user-service action to `JPushService`.
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(JPushService.class.getName(), service.serviceInfo.name);

        NotificationMessage message = new NotificationMessage();
        message.msgId = "1";
        message.notificationTitle = "订单已发货";
        message.notificationContent = "您的订单已发货";
        // The message is wrapped as a `NotificationMessage` extra and sent as an ordinary app
        // broadcast.
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
        idle();
        assertTrue(ShadowLog.getLogsForTag("receiver").stream().anyMatch(l -> l.msg.equals("messageReceive==")));
        // The receiver both logs `messageReceive==` and posts a notification carrying the message
        // title.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("订单已发货", shown.extras.getString(Notification.EXTRA_TITLE));
    }
}
