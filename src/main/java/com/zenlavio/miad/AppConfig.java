/*
 * Holds the app id, key, token, log tag and the splash, banner and interstitial position ids that
 * the other ad classes read as shared constants.
 */
package com.zenlavio.miad;

/** 小米SDK的appid配置 */
public interface AppConfig {
    public static String TAG = "edlog_mimo";
    public static String App_Id = "YOUR_APP_ID";
    public static String App_Key = "fake_app_key";
    public static String App_Token = "fake_app_token";
    public static String Splash_Position_Id = "YOUR_SPLASH_POSITION_ID";
    public static String Banner_Position_Id = "YOUR_BANNER_POSITION_ID";
    public static String Interstitial_Position_Id = "YOUR_INTERSTITIAL_POSITION_ID";
}
