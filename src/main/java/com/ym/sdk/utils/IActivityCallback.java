/*
 * The methods are called in the order MainActivity receives its own callbacks; onDestroy and
 * onBackPress arrive before the activity's own handling, and all others arrive after it.
 */
package com.ym.sdk.utils;

import android.content.Intent;

/**
 * Activity lifecycle events that ZENLAVIO hands to each registered plug-in.
 */
public interface IActivityCallback {
    void onCreate();

    void onStart();

    void onResume();

    void onNewIntent(Intent intent);

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onBackPress();
}
