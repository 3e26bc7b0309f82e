/*
 * Shows a splash ad when MiADSDK.init runs. display inflates the splash layout into the activity's
 * decor view, creates a splash worker on its ad container, and loads and shows the configured
 * splash position straight away. It does not switch to the UI thread itself, so it must be called
 * there. The listener callbacks only log. The worker is kept in a static field for MiADSDK's
 * destroy callback to recycle.
 */
package com.zenlavio.miad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;
import com.zenlavio.R;

public class MiADSplash implements MimoAdListener {
    private static String TAG = AppConfig.TAG;
    // ViewGroup containing splash ad
    private ViewGroup mContainer;
    private static final String positionid = AppConfig.Splash_Position_Id;
    public static IAdWorker mSplashWorker;

    /**
     * 开屏广告相关类
     * 
     * @param act
     */
    public void display(final Activity act) {
        try {
            ViewGroup view = (ViewGroup) act.getWindow().getDecorView();
            ViewGroup container = (ViewGroup) View.inflate(act, R.layout.splashad, view);
            mContainer = container.findViewById(R.id.splash_ad_container);
            mSplashWorker = AdWorkerFactory.getAdWorker(act, mContainer, this, AdType.AD_SPLASH);
            mSplashWorker.loadAndShow(positionid);

        } catch (Exception e) {
            e.printStackTrace();
            // Hides the inflated container after a failure, so an empty splash area does not stay
            // on screen.
            mContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdPresent() {
        Log.e(TAG, "MiADSplash onAdPresent");
    }

    @Override
    public void onAdClick() {
        Log.e(TAG, "MiADSplash onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.e(TAG, "MiADSplash onAdDismissed");
    }

    @Override
    public void onAdFailed(String message) {
        Log.e(TAG, "MiADSplash onAdFailed:" + message);
    }

    @Override
    public void onAdLoaded() {
        Log.e(TAG, "MiADSplash onAdLoaded");
    }
}
