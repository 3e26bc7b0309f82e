/*
 * User plug-in that only initialises PushXiaoMiSDK when created; it reports no supported method,
 * so ZENLAVIO.SendEvent never reaches its empty SendEvent.
 */
package com.ym.sdk.pushxiaomi;

import android.app.Activity;

import com.ym.sdk.utils.IUser;

public class PushXiaoMiUser implements IUser {

    public PushXiaoMiUser(Activity mainact) {
        PushXiaoMiSDK.getInstance().init(mainact);
    }

    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void SendEvent(String type, String event, String value) {
    }
}
