/*
 * Holds a fixed lookup table from channel display names to seven-digit channel codes.
 * JinShanSDK.init reads a channel name from the app's meta-data and uses this table to turn it
 * into the code it passes to the payment SDK.
 */
package com.ym.sdk.jinshan;

import java.util.HashMap;
import java.util.Map;

public class JinShanMap {
    /**
     * Double-brace initialization fills an anonymous HashMap subclass once, when the class loads.
     * Lookups are exact string matches, and a name that is not a key yields null. The field is
     * public, static and not final, so any caller can edit or replace it.
     */
    public static Map<String, String> JSchannel = new HashMap<String, String>() {
        {
            put("爱奇艺", "8162601");
            put("金立通信", "8162602");
            put("金立软件商店", "8162603");
            put("华为", "8162604");
            put("PPTV", "8162605");
            put("安智网", "8162606");
            put("步步高", "8162607");
            put("OPPO", "8162608");
            put("4399", "8162609");
            put("腾讯应用宝", "8162610");
            put("QQ浏览器", "8162611");
            put("腾讯手机管家", "8162612");
            put("腾讯手机游戏", "8162613");
            put("QQ管家", "8162614");
            put("酷派", "8162615");
            put("魅族", "8162616");
            put("联想乐商店", "8162617");
            put("联想游戏中心", "8162618");
            put("百度手机助手", "8162619");
            put("百度91助手", "8162620");
            put("百度多酷", "8162621");
            put("百度贴吧", "8162622");
            put("卓易市场", "8162623");
            put("二三四五", "8162624");
            put("小米渠道", "8162625");
            put("阿里云游戏", "8162626");
            put("乐视", "8162627");
            put("柠檬助手", "8162628");
            put("掌星立意900", "8162629");
            put("掌星立意应用管家", "8162631");
            put("三星", "8162630");
            put("中兴", "8162632");
            put("酷比", "8162633");
            put("努比亚", "8162634");
            put("UC", "8162635");
            put("优酷", "8162636");
            put("豌豆荚", "8162637");
        }
    };
}
