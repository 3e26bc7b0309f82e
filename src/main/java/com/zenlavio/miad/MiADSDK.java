/*
 * Routes game events to splash, banner and interstitial ads through one lazily created instance.
 * init must be called first: it stores the activity used by every later display, registers an
 * activity callback that recycles all three ad workers on destroy, and shows the splash ad at
 * once. SendEvent filters by app name and posts to the UI thread. ShowFlowersecretAD maps type and
 * event strings to an ad kind, and ShowTheAD forwards that kind to the matching display method.
 * The ad workers are reached through static fields of the ad classes.
 */
package com.zenlavio.miad;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ym.sdk.ZENLAVIO;
import com.ym.sdk.utils.IActivityCallback;
import com.zenlavio.R;

public class MiADSDK {
    /**
     * Created on the first getInstance call, with no locking around the null check.
     */
    private static MiADSDK instance;
    private static String TAG = AppConfig.TAG;
    /**
     * Set by init and null until then, so calling SendEvent before init throws a
     * NullPointerException.
     */
    private Activity actcontext;
    MiADSplash miADSplash = new MiADSplash();
    MiADBanner miADBanner = new MiADBanner();
    MiADInterstitial miADInterstitial = new MiADInterstitial();

    public static MiADSDK getInstance() {
        if (instance == null) {
            instance = new MiADSDK();
        }
        return instance;
    }

    public void init(Activity act) {
        this.actcontext = act;
        // The destroy hook is registered before the splash starts, so it is in place once any ad
        // worker exists.
        cbsetup();
        miADSplash.display(act);
    }

    /**
     * 退出回调监听
     */
    private void cbsetup() {
        try {
            ZENLAVIO.getInstance().setActivityCallback(new IActivityCallback() {
                @Override
                public void onStop() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onRestart() {

                }

                @Override
                public void onRequestPermissionsResult(int requestCode,
                                                       String[] permissions, int[] grantResults) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onNewIntent(Intent newIntent) {

                }

                // Recycles the splash, banner and interstitial workers; errors are swallowed.
                @Override
                public void onDestroy() {
                    try {
                        if (MiADSplash.mSplashWorker != null) {
                            MiADSplash.mSplashWorker.recycle();
                        }
                        if (MiADBanner.mBannerWorker != null) {
                            MiADBanner.mBannerWorker.recycle();
                        }
                        if (MiADInterstitial.mInterWorker != null) {
                            MiADInterstitial.mInterWorker.recycle();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onCreate() {

                }

                @Override
                public void onBackPress() {

                }

                @Override
                public void onActivityResult(int reqCode, int resCode, Intent data) {

                }
            });
        } catch (Exception e) {
            // Reports a failed callback setup to ZENLAVIO with result code 7.
            ZENLAVIO.getInstance().onResult(7, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 控制广告展示的逻辑
     */
    public void SendEvent(String type, String event, String value) {
        Log.e(TAG, "type:" + type + "\b event:" + event + "\b value:" + value);
        // 只有应用名包含该游戏名时才展示广告
        if (actcontext.getString(R.string.app_name).contains("美少女泡泡大战")) {
            // ShowFlowersecretAD and the display calls it triggers run on the UI thread.
            actcontext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowFlowersecretAD(type, event);
                }
            });
        }
    }

    /**
     * 控制广告展示的逻辑
     *
     * @param type
     * @param event
     */
    public void ShowFlowersecretAD(String type, String event) {
        // A type equal to one of the listed numeric strings shows a banner. The checks below still
        // run, so type "3" with event "MissionWon" shows a banner and then an interstitial.
        for (String tmp : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "10", "11", "12", "13", "14", "15",
                "16", "17", "18", "19", "20", "21"}) {
            if (tmp.equals(type)) {
                ShowTheAD("Banner");
            }
        }
        // type and event are checked independently, so one call can show two ads. A null type or
        // event throws here, because switching on a null String throws.
        switch (type) {
            case "home":
                ShowTheAD("Banner");
                break;
            case "buyFaid":
                ShowTheAD("Interstitial");
                Log.d(TAG, "fail 插屏");
                break;
            case "buyCancel":
                ShowTheAD("Interstitial");
                Log.d(TAG, "cancel 插屏");
                break;
            case "onResume":
                ShowTheAD("Interstitial");
                Log.d(TAG, "onResume 插屏");
                break;
            default:
                break;
        }
        // Example: type "home" with event "MissionFailed" shows a banner first and then an
        // interstitial.
        switch (event) {
            case "MissionWon":
                ShowTheAD("Interstitial");
                break;
            case "MissionFailed":
                ShowTheAD("Interstitial");
                break;
            default:
                break;
        }
    }

    /**
     * 要执行的广告展示逻辑
     */
    public void ShowTheAD(String type) {
        // Any other kind is ignored. A null kind throws.
        switch (type) {
            case "Banner":
                miADBanner.display(actcontext);
                break;
            case "Interstitial":
                miADInterstitial.display(actcontext);
                break;
            default:
                break;
        }
    }
}
