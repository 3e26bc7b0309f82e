/*
 * Singleton holding the pay plug-ins that ZENLAVIO.init clears and refills in place; pay hands the
 * index only to the first of them.
 */
package com.ym.sdk.plugins;

import com.ym.sdk.utils.IPay;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's pay entry. The list holds the pay plug-ins in PAY_PLUGINS order: the first is the
 * pay entry, then LCPay, then third-party plug-ins.
 */
public class YMPay {
    private static YMPay instance;
    private final List<IPay> ympayPluginlist = new ArrayList<>();

    private YMPay() {
    }

    public static YMPay getInstance() {
        if (instance == null) {
            instance = new YMPay();
        }
        return instance;
    }

    public List<IPay> getympayPluginlist() {
        return ympayPluginlist;
    }

    /**
     * An empty list, as before any init or when no pay plug-in could be built, makes this throw
     * IndexOutOfBoundsException.
     */
    public void pay(String index) {
        ympayPluginlist.get(0).pay(index);
    }
}
