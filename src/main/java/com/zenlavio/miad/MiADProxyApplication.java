/*
 * Initialises the Mimo ad SDK when the host framework calls onProxyCreate, using the app id, key
 * and token from AppConfig, and logs the configured position ids. It needs ZENLAVIO.mainappref to
 * be set before onProxyCreate runs. The attach and configuration-change hooks do nothing.
 */
package com.zenlavio.miad;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.ym.sdk.ZENLAVIO;
import com.ym.sdk.utils.IApplicationListener;

public class MiADProxyApplication extends Application implements IApplicationListener {

    private static String TAG = AppConfig.TAG;
    private static final String appid = AppConfig.App_Id;
    private static final String appkey = AppConfig.App_Key;
    private static final String apptoken = AppConfig.App_Token;

    @Override
    public void onProxyCreate() {
        // Initialises the ad SDK with the configured id, key and token on ZENLAVIO.mainappref.
        MimoSdk.init(ZENLAVIO.mainappref, appid, appkey, apptoken);
        // Test ads and debug output only in a debuggable build.
        if ((ZENLAVIO.mainappref.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Both SDK switches depend only on the debuggable flag, so a release build leaves them
            // off.
            MimoSdk.setDebugOn();
            MimoSdk.setStageOn();
        }
        Log.e(TAG, "小米广告初始化：appid:" + appid + "\n Splash_Position_Id:" + AppConfig.Splash_Position_Id + "\n Banner_Position_Id:"
                + AppConfig.Banner_Position_Id + "\n Interstitial_Position_Id:" + AppConfig.Interstitial_Position_Id);

    }

    /**
     * No extra work is done when the base context is attached or the configuration changes.
     */
    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }
}
