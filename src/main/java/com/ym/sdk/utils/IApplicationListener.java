/*
 * Implementations need a no-argument constructor; onProxyAttachBaseContext comes first, right
 * after creation, then onProxyCreate, then configuration changes.
 */
package com.ym.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Application events that ZENLAVIOApplication hands to each class named in APP_PROXY_NAME.
 */
public interface IApplicationListener {
    void onProxyCreate();

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChanged(Configuration newConfig);
}
