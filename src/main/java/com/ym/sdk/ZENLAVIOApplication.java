/*
 * Application subclass that, during attachBaseContext, publishes itself as ZENLAVIO.mainappref and
 * builds each class named in the comma-separated APP_PROXY_NAME resource through its no-argument
 * constructor. Each proxy gets the base context right after it is created, then onCreate and
 * configuration changes in list order. A class that fails is logged and skipped.
 */
package com.ym.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.ym.sdk.utils.IApplicationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's Application: creates each class named in APP_PROXY_NAME and hands it the
 * application's events.
 */
public class ZENLAVIOApplication extends Application {
    private static final String TAG = "edlog_ZENLAVIO";
    private final List<IApplicationListener> proxies = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before any proxy runs, so code reached from onProxyAttachBaseContext can already use
        // ZENLAVIO.getMetaData.
        ZENLAVIO.mainappref = this;
        for (String name : getString(R.string.APP_PROXY_NAME).split(",")) {
            try {
                IApplicationListener proxy = (IApplicationListener) Class.forName(name.trim())
                        .getDeclaredConstructor().newInstance();
                proxies.add(proxy);
                Log.d(TAG, "application proxy created: " + name);
                // The proxy is added to the list before this call, so one that throws here is
                // logged yet still receives onProxyCreate and configuration changes.
                proxy.onProxyAttachBaseContext(base);
            } catch (Exception e) {
                Log.e(TAG, "application proxy " + name + " not created", e);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        for (IApplicationListener proxy : proxies) {
            proxy.onProxyCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (IApplicationListener proxy : proxies) {
            proxy.onProxyConfigurationChanged(newConfig);
        }
    }
}
