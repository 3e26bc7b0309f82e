// Stand-in for the Xiaomi ad SDK's MimoSdk, which no registry serves: it keeps whether init ran.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

public class MimoSdk {
    private static final String TAG = "MimoSdk";
    private static boolean initialised;

    public static void init(Context context, String appId, String appKey, String appToken) {
        initialised = true;
        Log.d(TAG, "init appId:" + appId);
    }

    public static boolean isInitialised() {
        return initialised;
    }

    public static void setDebugOn() {
        Log.d(TAG, "debug on");
    }

    public static void setStageOn() {
        Log.d(TAG, "stage on");
    }
}
