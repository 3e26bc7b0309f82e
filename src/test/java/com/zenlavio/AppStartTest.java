/*
 * Starts MainActivity under Robolectric, which first creates the application, and checks through
 * the log that the ad SDK initialised with its AppConfig ids, that no test ads were requested, and
 * that every listed plug-in was built. Starting a second activity must leave one pay plug-in, not
 * two.
 */
package com.zenlavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ym.sdk.plugins.YMPay;
import com.zenlavio.miad.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does: the application, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void startInitialisesAdSdkAndCreatesPlugins() {
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(logged(AppConfig.TAG, "小米广告初始化：appid:" + AppConfig.App_Id + "\n Splash_Position_Id:"
                + AppConfig.Splash_Position_Id));
        assertFalse("a release start asks for test ads", logged("MimoSdk", "stage on"));
        for (String plugin : new String[]{"com.ym.sdk.checkupdate.CheckUpdateUser", "com.zenlavio.miad.MiADUser",
                "com.ym.sdk.pushxiaomi.PushXiaoMiUser", "com.ym.sdk.jinshan.JinShanPay"}) {
            assertTrue(plugin, logged("edlog_ZENLAVIO", "plug-in created: " + plugin));
        }
    }

    @Test
    public void recreatedActivityReplacesPlugins() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();

        // Each init clears YMPay's list in place before refilling it, so the second start gives 1
        // rather than 2.
        assertEquals(1, YMPay.getInstance().getympayPluginlist().size());
    }
}
