/*
 * Shows a banner ad on the activity's window. display inflates the banner layout into the decor
 * view on the UI thread, passes its banner container to a worker from AdWorkerFactory, and loads
 * and shows the configured banner position. The listener callbacks only log. The worker is kept in
 * a static field so that MiADSDK's destroy callback can recycle it.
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

public class MiADBanner implements MimoAdListener {
    private static String TAG = AppConfig.TAG;
    // ViewGroup containing banner ad
    private ViewGroup mContainer;
    private static final String positionid = AppConfig.Banner_Position_Id;
    /**
     * Static and overwritten by every display call; MiADSDK reads it when the activity is
     * destroyed.
     */
    public static IAdWorker mBannerWorker;

    public void display(final Activity act) {
        // Views are changed inside the runnable because Android requires that on the UI thread,
        // and display may be called from another thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ViewGroup view = (ViewGroup) act.getWindow().getDecorView();
                    // With the decor view as root, the layout is attached to it and the root is
                    // returned, so the lookup below searches the whole window.
                    ViewGroup container = (ViewGroup) View.inflate(act, R.layout.banner_layout, view);
                    mContainer = container.findViewById(R.id.banner_container);
                    mBannerWorker = AdWorkerFactory.getAdWorker(act, mContainer, MiADBanner.this, AdType.AD_BANNER);
                    mBannerWorker.loadAndShow(positionid);
                    Log.e(TAG, "banner display");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAdPresent() {
        Log.e(TAG, "MiADBanner onAdPresent");
    }

    @Override
    public void onAdClick() {
        Log.e(TAG, "MiADBanner onAdClick");
    }

    @Override
    public void onAdDismissed() {
        Log.e(TAG, "MiADBanner onAdDismissed");
    }

    @Override
    public void onAdFailed(String message) {
        Log.e(TAG, "MiADBanner onAdFailed:" + message);
    }

    @Override
    public void onAdLoaded() {
        Log.e(TAG, "MiADBanner onAdLoaded");
    }

}
