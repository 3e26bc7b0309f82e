/*
 * YMPay.pay calls only the first plug-in in its list, with the index unchanged.
 */
package com.ym.sdk.utils;

/**
 * A plug-in named in PAY_PLUGINS, created by ZENLAVIO.init through its (Activity) constructor.
 */
public interface IPay {
    void pay(String index);
}
