/*
 * Robolectric tests that start MainActivity and send an update event through ZENLAVIO.SendEvent
 * with a JSON value whose u1 points at a local HTTP server. Each test then checks the dialog that
 * appears and what its buttons lead to. As the tests use them, u2 selects the dialog style and u7
 * the forced-update flag, and only the "action1" event shows anything. Each test gets a fresh
 * server and activity.
 */
package com.ym.sdk.checkupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.ym.sdk.ZENLAVIO;
import com.zenlavio.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The game's update check, sent as ZENLAVIO.SendEvent("home", "action1", json). */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {
    private static final byte[] APK = "served apk bytes".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; sendUpdate reads it back to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            // The exact length is sent so the downloader sees a positive content length and
            // computes progress percentages.
            exchange.sendResponseHeaders(200, APK.length);
            exchange.getResponseBody().write(APK);
            exchange.close();
        });
        server.start();
        // setup runs create, start and resume, so ZENLAVIO.init has built the plug-ins that answer
        // SendEvent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void sendUpdate(String event, String style, String forceUpdate) {
        JSONObject value = new JSONObject();
        value.put("u1", "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk");
        value.put("u2", style);
        value.put("u3", "新版本");
        value.put("u4", "修复了泡泡的问题");
        value.put("u5", "0");
        value.put("u6", "0");
        value.put("u7", forceUpdate);
        value.put("u8", "0");
        value.put("u9", "1");
        ZENLAVIO.getInstance().SendEvent("home", event, value.toJSONString());
        // Runs the work posted to the main looper, such as the version dialog, which is posted
        // rather than shown at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmDownloadsApkAndStartsInstaller() throws Exception {
        sendUpdate("action1", "0", "0");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("修复了泡泡的问题", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs on its own thread, so the loop idles the main looper and polls for the
        // installer intent up to 500 times, 10 ms apart, about five seconds in all.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent install = shadowOf(activity).getNextStartedActivity();
            if (install != null) {
                assertEquals(Intent.ACTION_VIEW, install.getAction());
                assertEquals("application/vnd.android.package-archive", install.getType());
                // Reading the file named by the intent's Uri and matching it against the served
                // bytes shows the APK was written in full.
                assertArrayEquals(APK, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
                return;
            }
            Thread.sleep(10);
        }
        fail("the installer was not started");
    }

    @Test
    public void customStyleShowsContentInItsLayout() {
        sendUpdate("action1", "1", "0");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Style "1" yields a BaseDialog whose tv_msg view carries the u4 text.
        assertTrue(dialog instanceof BaseDialog);
        assertEquals("修复了泡泡的问题", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void cancellingForcedUpdateFinishesActivity() {
        sendUpdate("action1", "0", "1");
        // The negative button cancels the dialog, whose cancel listener runs the force-update
        // callback; with u7 set to "1", that finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFlagKeyStillShowsDialog() {
        // fastjson leaves null values out of toJSONString by default, so u7 is absent from the
        // JSON that is sent.
        sendUpdate("action1", "0", null);
        assertEquals("新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void otherEventShowsNoDialog() {
        sendUpdate("action2", "0", "0");
        // getLatestDialog is null because no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
