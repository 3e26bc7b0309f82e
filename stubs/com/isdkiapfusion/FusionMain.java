// Stand-in for the fusion pay SDK, which no registry serves. As a billing stand-in it answers
// every order unpaid; only a test's own call to setPaid makes it answer paid (1).
package com.isdkiapfusion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public class FusionMain {
    private static final String TAG = "FusionMain";
    /** Init code that routes payments to the pay SDK itself. */
    public static final int INIT_OK = 100;
    public static final int PAID = 1;
    public static final int UNPAID = 2;
    private static FusionMain instance;
    private static int initCode = INIT_OK;
    private static boolean paid;
    private String appid;

    public static FusionMain getInstance() {
        if (instance == null) {
            instance = new FusionMain();
        }
        return instance;
    }

    /** For tests only: the code that init answers, such as 103 or 104. */
    public static void setInitCode(int code) {
        initCode = code;
    }

    /** For tests only: whether orders are answered paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity act, String cpid, String channelId, String appid, boolean debug,
                     OnFusionInitListener listener) {
        this.appid = appid;
        HashMap<String, String> result = new HashMap<>();
        result.put("cpid", cpid);
        result.put("channelId", channelId);
        result.put("appid", appid);
        Log.d(TAG, "init " + result);
        listener.setOnListener(initCode, result);
    }

    public void order(Activity act, String payCode, String exdata, final OnPurchaseListener listener) {
        final int code = paid && appid != null && payCode.startsWith(appid) ? PAID : UNPAID;
        final HashMap<String, String> result = new HashMap<>();
        result.put("payCode", payCode);
        Log.d(TAG, "order payCode=" + payCode + " code=" + code);
        new Handler(Looper.getMainLooper()).post(() -> listener.setOnListener(code, result));
    }
}
