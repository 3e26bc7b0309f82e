/*
 * Activity that starts the plug-ins through ZENLAVIO and relays every lifecycle callback to it,
 * and ZENLAVIO passes each on to the registered callbacks.
 */
package com.zenlavio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ym.sdk.ZENLAVIO;

/**
 * The game's activity: starts the plug-ins and hands them its lifecycle.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come before the onCreate relay: it replaces the plug-ins and empties the
        // callback list, so relaying first would reach the previous activity's callbacks.
        ZENLAVIO.getInstance().init(this);
        ZENLAVIO.getInstance().onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZENLAVIO.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZENLAVIO.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZENLAVIO.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZENLAVIO.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ZENLAVIO.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        // Relayed before super, so plug-ins tear down their views while the activity is still
        // intact; MiADTest expects the banner and splash to be gone after destroy.
        ZENLAVIO.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZENLAVIO.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZENLAVIO.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZENLAVIO.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Relayed before super because the default onBackPressed finishes the activity.
        ZENLAVIO.getInstance().onBackPress();
        super.onBackPressed();
    }
}
