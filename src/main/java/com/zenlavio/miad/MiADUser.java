/*
 * User plug-in that initialises MiADSDK with the activity and lists SendEvent as its only
 * supported method, so ZENLAVIO passes each game event straight to MiADSDK.SendEvent.
 */
package com.zenlavio.miad;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class MiADUser implements IUser {
    private String[] supportedmethod = new String[] { "SendEvent" };

    public MiADUser(Activity mainact) {
        MiADSDK.getInstance().init(mainact);
    }

    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(this.supportedmethod, methodName);
    }

    public void SendEvent(String type, String event, String value) {
        MiADSDK.getInstance().SendEvent(type, event, value);
    }
}
