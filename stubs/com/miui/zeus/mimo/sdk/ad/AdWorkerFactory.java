// Stand-in for the Xiaomi ad SDK's AdWorkerFactory, which no registry serves: each ad is a
// plain placeholder view with the word 广告 and the position id, added to the worker's container.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
        return new PlaceholderAdWorker(context, container, listener, adType);
    }

    private static class PlaceholderAdWorker implements IAdWorker {
        private final Context context;
        private final ViewGroup container;
        private final MimoAdListener listener;
        private final AdType adType;
        private String positionId;
        private boolean ready;
        private TextView adView;

        PlaceholderAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType adType) {
            this.context = context;
            this.container = container;
            this.listener = listener;
            this.adType = adType;
        }

        @Override
        public void loadAndShow(String positionId) {
            load(positionId);
            if (ready) {
                show();
            }
        }

        @Override
        public void load(String positionId) {
            // This stub's load answers at once, calling onAdLoaded or onAdFailed before load
            // returns, whereas the Xiaomi ad SDK fetches the ad from its servers and answers
            // later.
            if (!MimoSdk.isInitialised()) {
                listener.onAdFailed("MimoSdk is not initialised");
            } else if (positionId == null || positionId.isEmpty()) {
                listener.onAdFailed("empty position id");
            } else {
                this.positionId = positionId;
                ready = true;
                listener.onAdLoaded();
            }
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void show() {
            if (!ready || adView != null) {
                return;
            }
            adView = new TextView(context);
            adView.setText("广告 " + positionId);
            adView.setTextColor(Color.WHITE);
            adView.setGravity(Gravity.CENTER);
            adView.setPadding(16, 16, 16, 16);
            adView.setBackgroundColor(adType == AdType.AD_BANNER ? Color.rgb(0, 90, 160)
                    : adType == AdType.AD_SPLASH ? Color.rgb(150, 30, 90) : Color.rgb(20, 110, 50));
            boolean fullScreen = adType != AdType.AD_BANNER;
            adView.setOnClickListener(v -> {
                listener.onAdClick();
                if (fullScreen) {
                    recycle();
                    listener.onAdDismissed();
                }
            });
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onAdPresent();
        }

        @Override
        public void recycle() {
            if (adView != null) {
                container.removeView(adView);
                adView = null;
            }
            ready = false;
        }
    }
}
