/*
 * Exposes the update check as an IUser plugin: the constructor initializes the CheckUpdateSDK
 * singleton with the main activity, and SendEvent forwards each event to it; the other IUser
 * methods do nothing.
 */
package com.ym.sdk.checkupdate;

import android.app.Activity;

import com.ym.sdk.utils.Arrays;
import com.ym.sdk.utils.IUser;

public class CheckUpdateUser implements IUser {
    private String TAG="edlog_check";
    /**
     * isSupportMethod returns true only for names listed here.
     */
    private String[] supportedmethod =new String[] { "SendEvent"};

    public CheckUpdateUser(Activity mainact) {
        CheckUpdateSDK.getInstance().init(mainact);
    }

    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(this.supportedmethod, methodName);
    }

    public void login() {

    }

    public void exit() {

    }

    public void SendEvent(String type, String event, String value){
        CheckUpdateSDK.getInstance().SendEvent(type,event,value);
    }

    public void CountlyLevel(String user_id, String role_id){

    }

    public void moreGame() {

    }

    public void aboutInfo() {

    }
}
