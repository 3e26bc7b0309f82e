/*
 * Loads an interstitial ad over the activity's decor view and shows it once the SDK reports that
 * it has loaded. display recycles any earlier worker, creates a new one and only calls load.
 * onAdLoaded then checks isReady before calling show. The worker is kept in a static field that
 * MiADSDK's destroy callback also recycles.
 */
package com.zenlavio.miad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class MiADInterstitial implements MimoAdListener {
    private static String TAG = AppConfig.TAG;
    private static final String positionid = AppConfig.Interstitial_Position_Id;
    public static IAdWorker mInterWorker;

    /**
     * 插屏广告相关类
     * 
     * @param act
     */
    public void display(final Activity act) {
        try {
            // Recycling first keeps only one interstitial worker alive across repeated display
            // calls.
            if (mInterWorker != null) {
                mInterWorker.recycle();
            }
            mInterWorker = AdWorkerFactory.getAdWorker(act, (ViewGroup) act.getWindow().getDecorView(),
                    this, AdType.AD_INTERSTITIAL);
            mInterWorker.load(positionid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdPresent() {
        Log.e(TAG, "MiADInterstitial onAdPresent");
    }

    @Override
    public void onAdClick() {
        Log.e(TAG, "MiADInterstitial onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.e(TAG, "MiADInterstitial onAdDismissed");
    }

    @Override
    public void onAdFailed(String message) {
        Log.e(TAG, "MiADInterstitial onAdFailed:" + message);
    }

    @Override
    public void onAdLoaded() {
        Log.e(TAG, "MiADInterstitial onAdLoaded");
        // A failure to show is caught, so this listener callback never throws back into the SDK.
        try {
            if (mInterWorker.isReady()) {
                mInterWorker.show();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
