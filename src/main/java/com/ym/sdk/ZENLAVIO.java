/*
 * Process-wide hub between the game's activity and its plug-ins. init reads the comma-separated
 * class names in the USER_PLUGINS and PAY_PLUGINS string resources and builds each one by
 * reflection with the activity. It keeps the user plug-ins here and puts the pay plug-ins in
 * YMPay's shared list. The activity's lifecycle calls fan out to every IActivityCallback added
 * through setActivityCallback, SendEvent fans out to the user plug-ins that claim support, and
 * onResult goes to the one ISDKListener. On each new activity, init has to run before the
 * lifecycle relays, because it empties the callback list.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IPay;
import com.ym.sdk.utils.ISDKListener;
import com.ym.sdk.utils.IUser;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Creates the plug-ins for the game's activity and hands them its lifecycle, its events and
 * their results.
 */
public class ZENLAVIO {
    private static final String TAG = "edlog_ZENLAVIO";
    private static ZENLAVIO instance;
    /** Set by ZENLAVIOApplication before any proxy is created. */
    public static Application mainappref;
    private Activity actcontext;
    private ISDKListener sdkListener;
    private final List<IActivityCallback> activityCallbacks = new ArrayList<>();
    private final List<IUser> userPlugins = new ArrayList<>();

    private ZENLAVIO() {
    }

    /**
     * Creates the instance on the first call without locking; every later call returns that same
     * object for the life of the process.
     */
    public static ZENLAVIO getInstance() {
        if (instance == null) {
            instance = new ZENLAVIO();
        }
        return instance;
    }

    /**
     * Creates the plug-ins named in USER_PLUGINS and PAY_PLUGINS for this activity. A re-created
     * activity gets new plug-ins, so those of the last one are dropped with their callbacks.
     */
    public void init(Activity act) {
        actcontext = act;
        // Emptied before the plug-ins are built, so a plug-in constructor may register callbacks
        // here and keep them; callbacks added before init are lost.
        activityCallbacks.clear();
        userPlugins.clear();
        // This is the very list YMPay.pay reads, so it is cleared and refilled in place rather
        // than replaced; AppStartTest relies on two activity starts leaving exactly one pay
        // plug-in.
        List<IPay> payPlugins = YMPay.getInstance().getympayPluginlist();
        payPlugins.clear();
        // split drops trailing empty entries but keeps inner ones: "a,,b" gives "a", "", "b", and
        // the empty name fails in createPlugin and is skipped.
        for (String name : act.getString(R.string.USER_PLUGINS).split(",")) {
            Object plugin = createPlugin(name);
            if (plugin != null) {
                // The cast sits outside createPlugin's try, so a class that loads but is not an
                // IUser throws ClassCastException out of init instead of being skipped.
                userPlugins.add((IUser) plugin);
            }
        }
        for (String name : act.getString(R.string.PAY_PLUGINS).split(",")) {
            Object plugin = createPlugin(name);
            if (plugin != null) {
                payPlugins.add((IPay) plugin);
            }
        }
    }

    private Object createPlugin(String name) {
        try {
            // Needs a public constructor taking exactly an Activity; a missing class, a missing
            // constructor or a constructor that throws all land in the catch, so one bad name
            // costs only that plug-in.
            Object plugin = Class.forName(name.trim()).getConstructor(Activity.class).newInstance(actcontext);
            Log.d(TAG, "plug-in created: " + name);
            return plugin;
        } catch (Exception e) {
            Log.e(TAG, "plug-in " + name + " not created", e);
            return null;
        }
    }

    /**
     * Reads the application's manifest meta-data through mainappref, which must already be set or
     * this throws NullPointerException. The Bundle is null when the manifest declares no
     * meta-data, and is an empty one only when the package is not found.
     */
    public Bundle getMetaData() {
        try {
            return mainappref.getPackageManager()
                    .getApplicationInfo(mainappref.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no meta-data", e);
            return new Bundle();
        }
    }

    public void setActivityCallback(IActivityCallback callback) {
        activityCallbacks.add(callback);
    }

    public void setSDKListener(ISDKListener listener) {
        sdkListener = listener;
    }

    /** The game's event, for each user plug-in that supports SendEvent. */
    public void SendEvent(String type, String event, String value) {
        // Visits the plug-ins in USER_PLUGINS order; one whose isSupportMethod rejects the name,
        // such as PushXiaoMiUser, is passed over.
        for (IUser user : userPlugins) {
            if (user.isSupportMethod("SendEvent")) {
                user.SendEvent(type, event, value);
            }
        }
    }

    /**
     * The result is logged even when no listener is set, and is then dropped.
     */
    public void onResult(int code, String msg) {
        Log.d(TAG, "onResult code:" + code + " msg:" + msg);
        if (sdkListener != null) {
            sdkListener.onResult(code, msg);
        }
    }

    /**
     * Walks the live list, so a callback that adds another through setActivityCallback while being
     * called makes the iteration throw ConcurrentModificationException.
     */
    private void forEachCallback(Consumer<IActivityCallback> event) {
        for (IActivityCallback callback : activityCallbacks) {
            event.accept(callback);
        }
    }

    public void onCreate() {
        forEachCallback(IActivityCallback::onCreate);
    }

    public void onStart() {
        forEachCallback(IActivityCallback::onStart);
    }

    public void onResume() {
        forEachCallback(IActivityCallback::onResume);
    }

    public void onPause() {
        forEachCallback(IActivityCallback::onPause);
    }

    public void onStop() {
        forEachCallback(IActivityCallback::onStop);
    }

    public void onRestart() {
        forEachCallback(IActivityCallback::onRestart);
    }

    public void onDestroy() {
        forEachCallback(IActivityCallback::onDestroy);
    }

    public void onBackPress() {
        forEachCallback(IActivityCallback::onBackPress);
    }

    public void onNewIntent(Intent intent) {
        forEachCallback(callback -> callback.onNewIntent(intent));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        forEachCallback(callback -> callback.onActivityResult(requestCode, resultCode, data));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        forEachCallback(callback -> callback.onRequestPermissionsResult(requestCode, permissions, grantResults));
    }
}
