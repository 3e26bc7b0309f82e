/*
 * Pay plug-in that initialises JinShanSDK with the activity when created and hands each pay index
 * to it unchanged.
 */
package com.ym.sdk.jinshan;

import android.app.Activity;

import com.ym.sdk.utils.IPay;

public class JinShanPay implements IPay {

    public JinShanPay(Activity mainact) {
        JinShanSDK.getInstance().init(mainact);
    }

    public void pay(String index) {
        JinShanSDK.getInstance().pay(index);
    }
}
