/*
 * Robolectric tests that drive a payment from YMPay.pay to the code that reaches the game's
 * ISDKListener. FusionMain's static init code and paid flag, together with the shadowed SIM state,
 * choose the outcome. start applies them and runs the delayed init, and pay calls the first pay
 * plug-in and idles the main looper. Results arrive as codes, 6 when paid and 7 when not, and are
 * collected in results in the order received.
 */
package com.ym.sdk.jinshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.isdkiapfusion.FusionMain;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.ym.sdk.ZENLAVIO;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.Constants;
import com.ym.sdk.utils.IPay;
import com.zenlavio.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The game's payment, from YMPay.pay to the result that ZENLAVIO hands to the game. */
@RunWith(RobolectricTestRunner.class)
public class JinShanPayTest {
    private final List<Integer> results = new ArrayList<>();
    private ActivityController<MainActivity> controller;

    /**
     * Records the last index it was asked to pay, so a test can see which plug-in a payment was
     * routed to.
     */
    static class RecordingPay implements IPay {
        String index;

        public void pay(String index) {
            this.index = index;
        }
    }

    /**
     * A distinct class named LCPay; with init code 104 this recorder, not the plain one, receives
     * the index.
     */
    static class LCPay extends RecordingPay {
    }

    /** Starts the app with the given pay SDK init code and SIM state, and runs the delayed init. */
    private void start(int initCode, int simState) {
        // Set before the activity is built, so the pay SDK init that the build triggers sees this
        // code.
        FusionMain.setInitCode(initCode);
        Constants.payover = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Applied after setup, yet before the delayed init below runs.
        shadowOf(controller.get().getSystemService(TelephonyManager.class)).setSimState(simState);
        ZENLAVIO.getInstance().setSDKListener((code, msg) -> results.add(code));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    private void pay(String index) {
        YMPay.getInstance().pay(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @After
    public void tearDown() {
        // FusionMain's settings are static; resetting them keeps one test's init code or paid flag
        // from reaching the next.
        FusionMain.setInitCode(FusionMain.INIT_OK);
        FusionMain.setPaid(false);
    }

    @Test
    public void paySdkOrdersWithManifestIdsAndGameGetsResult() {
        start(FusionMain.INIT_OK, TelephonyManager.SIM_STATE_READY);
        // The first log line under edlog_JinShan starting with "arg0:" carries the init arguments;
        // get fails the test if there is none.
        String init = ShadowLog.getLogsForTag("edlog_JinShan").stream()
                .filter(item -> item.msg.startsWith("arg0:")).findFirst().get().msg;
        assertTrue(init, init.contains("cpid=800022") && init.contains("appid=300011")
                && init.contains("channelId=8162625"));

        pay("3");
        assertTrue(logged("FusionMain", "order payCode=30001103"));
        // The order is not paid yet, so the game gets only 7.
        assertEquals(Arrays.asList(7), results);

        FusionMain.setPaid(true);
        // The first payment set payover, so it is cleared before the second; after a paid order it
        // is set again and 6 follows the 7.
        Constants.payover = false;
        pay("12");
        assertTrue(logged("FusionMain", "order payCode=30001112"));
        assertEquals(Arrays.asList(7, 6), results);
        assertTrue(Constants.payover);
    }

    @Test
    public void noSimWithoutThirdPartyPluginFails() {
        start(FusionMain.INIT_OK, TelephonyManager.SIM_STATE_ABSENT);
        pay("3");
        assertEquals(Arrays.asList(7), results);
        assertTrue(Constants.payover);
    }

    @Test
    public void initCodesRouteToThirdPartyAndLCPayPlugins() {
        RecordingPay lcPay = new LCPay();
        RecordingPay thirdParty = new RecordingPay();
        start(103, TelephonyManager.SIM_STATE_READY);
        // The init run by start left only the pay entry in the list, so the recorders are appended
        // after it, LCPay first, then the third-party one.
        YMPay.getInstance().getympayPluginlist().addAll(Arrays.asList(lcPay, thirdParty));
        pay("5");
        assertEquals("5", thirdParty.index);
        assertNull(lcPay.index);

        // The same recorder objects are reused in the second run, so the earlier index is cleared
        // to keep the next assertNull meaningful.
        thirdParty.index = null;
        // A new activity makes init clear the list again, dropping the recorders added above until
        // they are added back.
        start(104, TelephonyManager.SIM_STATE_READY);
        YMPay.getInstance().getympayPluginlist().addAll(Arrays.asList(lcPay, thirdParty));
        pay("8");
        assertEquals("8", lcPay.index);
        assertNull(thirdParty.index);
    }

    @Test
    public void newIntentReachesAlipay() {
        start(FusionMain.INIT_OK, TelephonyManager.SIM_STATE_READY);
        // newIntent reaches onNewIntent, which ZENLAVIO relays to the activity callbacks; the
        // intent must arrive at AlipaySDK with its action unchanged.
        controller.newIntent(new Intent("com.zenlavio.PAY_RETURN"));
        assertEquals("com.zenlavio.PAY_RETURN", AlipaySDK.lastIntent.getAction());
    }
}
