/*
 * Checks for an app update driven by a JSON payload that arrives through SendEvent. SendEvent
 * first parses that payload into the update_ fields via setUpdate_value. For the "home"/"action1"
 * event, checkUpdate then builds an AllenVersionChecker download task on the activity's UI thread,
 * turning each "1" flag into a builder option and update_Style into a custom dialog. init must run
 * before any event, because it stores the static activity that SendEvent and forceUpdate use and
 * registers an empty lifecycle callback with ZENLAVIO. All of this state lives in one lazily
 * created singleton.
 */
package com.ym.sdk.checkupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.ym.sdk.ZENLAVIO;
import com.ym.sdk.utils.IActivityCallback;

public class CheckUpdateSDK {
    private static CheckUpdateSDK instance = null;
    private String TAG="edlog_check";
    /**
     * Lifecycle hooks registered with ZENLAVIO in cbsetup; every method is empty, so the
     * registration itself is all this class contributes.
     */
    class IActivityCallbackImpl implements IActivityCallback {

        public void onCreate() {
        }

        public void onStart() {
        }

        public void onResume() {

        }

        public void onNewIntent(android.content.Intent intent) {
        }

        public void onPause() {
        }

        public void onStop() {
        }

        public void onRestart() {
        }

        public void onDestroy() {
        }

        public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        public void onBackPress() {
        }

    }

    /**
     * Set by init and read by SendEvent and forceUpdate, so it stays null until init has run.
     */
    public static Activity actcontext;
    private CheckUpdateSDK(){

    }
    public static CheckUpdateSDK getInstance() {
        if (CheckUpdateSDK.instance == null) {
            CheckUpdateSDK.instance = new CheckUpdateSDK();
        }
        return CheckUpdateSDK.instance;
    }

    public void init(Activity actcont){
        actcontext=actcont;
        cbsetup();
    }

    public void cbsetup(){
        try {
            // A new callback object is created on every call.
            ZENLAVIO.getInstance().setActivityCallback(new CheckUpdateSDK.IActivityCallbackImpl());
        } catch (Exception e) {
            // On failure the exception message is reported through ZENLAVIO.onResult with code 2
            // and the stack trace is printed.
            ZENLAVIO.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }
    }
    public void SendEvent(String type, String event, String value){
        Log.d(TAG, "type:"+type+"\b event:"+event+"\b value:"+value);
        // The payload is stored and parsed before the event is checked, so every event of any type
        // replaces the current update settings.
        update_Value=value;
        setUpdate_value();

        // Only type "home" with event "action1" starts a check; any other combination only updates
        // the settings.
        if(type.equals("home")){
            if(event.equals("action1")){
                checkUpdate(actcontext);
            }

        }
    }
    /**
     * Holds the builder from the latest checkUpdate run; each run replaces it.
     */
    DownloadBuilder builder;
    public void checkUpdate(Activity act) {
        try {
            // All builder work runs in a Runnable posted to the UI thread, so the surrounding
            // try/catch only covers posting it, not the work inside.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    builder=AllenVersionChecker
                            .getInstance()
                            .downloadOnly(createUIData());
                    // Each flag is on only when its field equals exactly "1"; calling equals on
                    // the literal means a missing key (null) leaves that option at the library
                    // default.
                    if("1".equals(update_SilentDownload)){
                        builder.setSilentDownload(true);
                    }

                    if("1".equals(update_ForceReDownload)){
                        builder.setForceRedownload(true);
                    }

                    if("1".equals(update_ForceUpdate)){
                        builder.setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {
                                forceUpdate();
                            }
                        });
                    }
                    if("1".equals(update_ShowNotification)){
                        builder.setShowNotification(true);
                    }
                    if("1".equals(update_ShowDownloadingDialog)){
                        builder.setShowDownloadingDialog(true);
                    }

                    // The download-failure dialog is always enabled, whatever the payload says.
                    builder.setShowDownloadFailDialog(true);
                    // String.valueOf turns a null style into "null", which matches no case, so a
                    // missing u2 or any value other than "1" or "2" keeps the library's own
                    // dialog; for example, u2 "2" selects dialog two.
                    switch (String.valueOf(update_Style)){
                        case "1":
                            builder.setCustomVersionDialogListener(createCustomDialogOne());
                            break;
                        case "2":
                            builder.setCustomVersionDialogListener(createCustomDialogTwo());
                            break;
                    }
                    // Starts the check with the activity passed in, which need not be actcontext.
                    builder.excuteMission(act);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private String update_Url;
    String update_Style;
    private String update_Title;
    private String update_Content;
    private String update_Value;
    String update_SilentDownload;
    String update_ForceReDownload;
    String update_ForceUpdate;
    String update_ShowNotification;
    String update_ShowDownloadingDialog;

    /**
     * Only the URL, title and content come from the payload, taken from u1, u3 and u4.
     */
    final UIData createUIData() {
        UIData uiData = UIData.create();
        uiData.setDownloadUrl(update_Url);
        uiData.setTitle(update_Title);
        uiData.setContent(update_Content);
        return uiData;
    }
    /**
     * Reads keys u1 to u9 of update_Value; for example, a payload with "u2":"1" and "u7":"1"
     * selects dialog one and enables the forced-update listener, while every absent key becomes
     * null.
     */
    public void setUpdate_value() {
        try {
            JSONObject jsonObject = JSONObject.parseObject(update_Value);
            update_Url=jsonObject.getString("u1");
            update_Style=jsonObject.getString("u2");
            update_Title=jsonObject.getString("u3");
            update_Content=jsonObject.getString("u4");
            update_SilentDownload=jsonObject.getString("u5");
            update_ForceReDownload=jsonObject.getString("u6");
            update_ForceUpdate=jsonObject.getString("u7");
            update_ShowNotification=jsonObject.getString("u8");
            update_ShowDownloadingDialog=jsonObject.getString("u9");

            Log.d(TAG, "update_Url:"+update_Url+"\n update_Style:"+update_Style+"\n update_Title:"+update_Title+"\n update_Content:"+update_Content+"\n update_SilentDownload:"+update_SilentDownload+"\n update_ForceReDownload:"+update_ForceReDownload+"\n update_ForceUpdate:"+update_ForceUpdate+
                    "\n update_ShowNotification:"+update_ShowNotification+"\n update_ShowDownloadingDialog:"+update_ShowDownloadingDialog

            );
        } catch (Exception e) {
            // If parsing throws, the trace is printed; fields assigned before the failure keep
            // their new values and the rest keep their previous ones.
            e.printStackTrace();
        }
    }

    /**
     * Dialog built from custom_dialog_one_layout, showing the update content.
     */
    private CustomVersionDialogListener createCustomDialogOne() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_one_layout);
                // tv_msg shows the content carried in UIData, which comes from u4.
                TextView textView = baseDialog.findViewById(R.id.tv_msg);
                textView.setText(versionBundle.getContent());
                return baseDialog;
            }
        };

    }

    /**
     * Dialog built from custom_dialog_two_layout, cancelable by touching outside.
     */
    private CustomVersionDialogListener createCustomDialogTwo() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
                TextView textView = baseDialog.findViewById(R.id.tv_msg);
                textView.setText(versionBundle.getContent());
                // Touching outside dismisses this dialog; dialog one leaves that setting at its
                // default.
                baseDialog.setCanceledOnTouchOutside(true);
                return baseDialog;
            }
        };
    }

    /**
     * Closes the activity when a forced update is required.
     */
    final void forceUpdate() {
        // Uses the static activity from init rather than the one given to checkUpdate.
        actcontext.finish();
    }
}
