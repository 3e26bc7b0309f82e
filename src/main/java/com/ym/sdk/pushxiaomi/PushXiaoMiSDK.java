/*
 * Stores the activity given to init and registers a set of lifecycle callbacks with ZENLAVIO. init
 * must be called before any callback can fire. The one active callback, onResume, clears the
 * firstIn flag on its first call and does nothing after that.
 */
package com.ym.sdk.pushxiaomi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ym.sdk.ZENLAVIO;
import com.ym.sdk.utils.IActivityCallback;

/**
 * Singleton that stores the activity and registers lifecycle callbacks with ZENLAVIO. Every callback
 * except onResume is empty.
 */
public class PushXiaoMiSDK {

    private static final String TAG = "edlog_PushXiaoMiSDK";
    private static PushXiaoMiSDK instance;

    private Activity actcontext; //Activity上下文
    private String AppId;
    /**
     * True until the first onResume after registration; once cleared, nothing in this class sets
     * it back.
     */
    private boolean firstIn = true;

    private PushXiaoMiSDK() {
    }

    public static PushXiaoMiSDK getInstance() {
        if (instance == null) {
            instance = new PushXiaoMiSDK();
        }
        return instance;
    }


    /**
     * 初始化SDK，并注册Activity生命周期监听
     *
     * @param act Activity上下文
     */
    public void init(Activity act) {
        //初始化
        actcontext = act;

        Log.e("edlog", "PushXiaoMi初始化");
        // Registration happens on every init call, and each call creates a new callback object.
        cbsetup();
    }


    /**
     * Activity生命周期的注册监听
     */
    private void cbsetup() {
        try {
            ZENLAVIO.getInstance().setActivityCallback(new IActivityCallback() {
                @Override
                public void onCreate() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onResume() {

                    // Only the first resume changes state; later resumes find firstIn already
                    // false and skip the block.
                    if (firstIn) {
                        firstIn = false;
                    }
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
                public void onNewIntent(Intent data) {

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
            // A registration failure is reported to ZENLAVIO with code 2 and the exception message.
            ZENLAVIO.getInstance().onResult(2, e.getMessage());
            e.printStackTrace();
        }
    }
}
