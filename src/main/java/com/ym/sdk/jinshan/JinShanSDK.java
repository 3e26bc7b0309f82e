/*
 * Bridges the app to a fusion payment SDK and falls back to the other payment plugins listed by
 * YMPay. init must run first: it reads the channel, appid and cpid from meta-data, schedules the
 * SDK start four seconds later, and registers lifecycle callbacks. The start callback's status
 * goes into the static paychannel field. pay reads paychannel and the SIM state to choose between
 * the fusion SDK order and a YMPay plugin. Every route that reports a result to ZENLAVIO also sets
 * Constants.payover.
 */
package com.ym.sdk.jinshan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.isdkiapfusion.FusionMain;
import com.isdkiapfusion.OnFusionInitListener;
import com.isdkiapfusion.OnPurchaseListener;
import com.thirdparty.isdk.manager.AlipaySDK;
import com.ym.sdk.ZENLAVIO;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.Constants;
import com.ym.sdk.utils.IActivityCallback;

import java.util.HashMap;

public class JinShanSDK {

    private static final String TAG = "edlog_JinShan";
    private static JinShanSDK instance;
    /**
     * Both fields stay 1 until the SDK start callback overwrites them with the same status value.
     * pay branches on paychannel only.
     */
    public static int platform = 1;
    public static int paychannel = 1;
    private Activity actcontext; //Activity上下文
    /**
     * channelIdJS is the raw channel name and channelId its mapped code. appid and cpid hold the
     * meta-data values with their last character removed.
     */
    private String channelIdJS, channelId, appid, cpid;
    private FusionMain mFusionMain;

    private JinShanSDK() {
    }

    /**
     * Lazily creates the single instance on first call; later calls return the same object.
     */
    public static JinShanSDK getInstance() {
        if (instance == null) {
            instance = new JinShanSDK();
        }
        return instance;
    }

    /**
     * 获取必要的参数，然后初始化金山SDK
     *
     * @param act Activity上下文
     */
    public void init(Activity act) {
        actcontext = act;
        channelIdJS = ZENLAVIO.getInstance().getMetaData().getString("UMENG_CHANNEL");
        // channelId is null when the channel name is not a key in JinShanMap.JSchannel. The null
        // is still passed to the SDK init.
        channelId = JinShanMap.JSchannel.get(channelIdJS);
        appid = ZENLAVIO.getInstance().getMetaData().getString("jinshan_appid");
        // Drops the final character, e.g. "12345X" becomes "12345". The value must have at least
        // one character or substring throws.
        appid = appid.substring(0, appid.length() - 1);
        cpid = ZENLAVIO.getInstance().getMetaData().getString("jinshan_cpid");
        cpid = cpid.substring(0, cpid.length() - 1);
        Log.e(TAG, "cpid=" + cpid + "---appid：" + appid + "---channelIdJS:" + channelIdJS + "---channelId:" + channelId);
        /**-----金山SDK初始化（延迟4秒）-----**/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFusionMain = FusionMain.getInstance();
                Log.e(TAG, "金山SDK初始化");
                mFusionMain.init(actcontext, cpid, channelId, appid, false, new OnFusionInitListener() {
                    @Override
                    public void setOnListener(int arg0, HashMap arg1) {

                        Log.e(TAG, "arg0:" + arg0 + " \n arg1:" + arg1 + "\n channelId:" + channelId);
                        // The init status is copied into both static fields; pay later compares
                        // paychannel with 103 and 104.
                        platform = arg0;
                        paychannel = arg0;
                    }
                });
            }
        }, 4000);
        // Runs immediately, without waiting for the delayed SDK start.
        cbsetup();


    }

    /**
     * Splits the plugin list's toString on commas and returns the first position whose text
     * contains the given name. For "[LCPay@a, X@b, TheLastOne@c]", "LCPay" gives 0 and
     * "TheLastOne" gives 2. Positions match list indices only while no element's text contains a
     * comma.
     */
    public static int getPayerNum(String ThePayer) {
        String[] eachPayer = YMPay.getInstance().getympayPluginlist().toString().split(",");
        for (int i = 0; i < eachPayer.length; i++) {
            if (eachPayer[i].contains(ThePayer)) {
                return i;
            }
        }
        // A missing name maps to the last index, e.g. 2 for three plugins.
        return eachPayer.length - 1;
    }

    /**
     * 判断插入sim卡是否可用
     */
    private static boolean getSimUsable(Context context) {
        boolean result = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only SIM_STATE_READY counts as usable; any exception from the lookup leaves the
            // result false.
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * Activity生命周期的注册监听
     */
    private void cbsetup() {
        try {
            // Of these callbacks, only onNewIntent does anything; it hands the intent on so the
            // payment library can process redirects back into the activity.
            ZENLAVIO.getInstance().setActivityCallback(new IActivityCallback() {


                @Override
                public void onNewIntent(Intent data) {
                    Log.d(TAG, "AlipaySDK.onNewIntent");
                    AlipaySDK.onNewIntent(data);
                }

                @Override
                public void onCreate() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onStop() {

                }

                @Override
                public void onDestroy() {

                }

                @Override
                public void onBackPress() {

                }

                @Override
                public void onRestart() {

                }


                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                }

                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

                }
            });


        } catch (Exception e) {
            // A registration failure is reported with code 2 and the exception message.
            ZENLAVIO.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 支付接口，会判断不同的支付方式调用支付渠道
     *
     * @param index 计费点索引
     */
    public void pay(final String index) {
        Log.e(TAG, "调用JS的pay");
        // A status of 103, or a SIM that is not ready, skips the fusion SDK and uses another YMPay
        // plugin.
        if (paychannel == 103 || !getSimUsable(actcontext)) {
            // With two or fewer plugins there is nothing to fall back to, so failure code 7 is
            // reported at once.
            if (YMPay.getInstance().getympayPluginlist().size() <= 2) {
                Log.e(TAG, "缺少计费方式");
                Log.e(TAG, "下发道具失败1");
                ZENLAVIO.getInstance().onResult(7, "下发道具失败");
                Constants.payover = true;
            } else {
                Log.e(TAG, "使用第三方支付");
                // Calls whichever plugin getPayerNum resolves for "TheLastOne"; if that name is
                // absent, this is the list's last entry.
                YMPay.getInstance().getympayPluginlist().get(getPayerNum("TheLastOne")).pay(index);
                Constants.payover = true;
            }
        } else if (paychannel == 104) {
            //LCPAY计费
            if (getPayerNum("LCPay") != getPayerNum("TheLastOne")) {
                YMPay.getInstance().getympayPluginlist().get(getPayerNum("LCPay")).pay(index);
            }
        } else {
            Log.e(TAG, "paychannel=" + paychannel);
            String payCode;
            // One-character indices are zero-padded: appid "123" with index "5" gives "12305", and
            // index "12" gives "12312".
            if (index.length() == 1) {
                payCode = appid + "0" + index;
            } else {
                payCode = appid + index;
            }
            Log.e(TAG, "appid=" + appid + ",index=" + index);
            Log.e(TAG, "使用JS计费,payCode=" + payCode);
            // The order runs on the UI thread and uses mFusionMain, so the delayed init must have
            // run by then.
            actcontext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFusionMain.order(actcontext, payCode, "exdata", new OnPurchaseListener() {
                        @Override
                        public void setOnListener(int arg1, HashMap arg2) {
                            Log.i(TAG, "arg1:" + arg1);
                            // Only status 1 counts as success (code 6); every other status reports
                            // failure code 7. Both set payover.
                            if (arg1 == 1) {
                                ZENLAVIO.getInstance().onResult(6, "下发道具成功");
                                Constants.payover = true;
                            } else {
                                Log.e(TAG, "下发道具失败2");
                                ZENLAVIO.getInstance().onResult(7, "下发道具失败");
                                Constants.payover = true;
                            }
                        }
                    });
                }
            });

        }
    }

}
