/*
 * ZENLAVIO.SendEvent calls SendEvent only when isSupportMethod("SendEvent") returns true.
 */
package com.ym.sdk.utils;

/**
 * A plug-in named in USER_PLUGINS, created by ZENLAVIO.init through its (Activity) constructor.
 */
public interface IUser {
    boolean isSupportMethod(String methodName);

    void SendEvent(String type, String event, String value);
}
