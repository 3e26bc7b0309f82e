/*
 * ZENLAVIO holds just one listener; setting another replaces the previous one.
 */
package com.ym.sdk.utils;

/**
 * The game's listener for results, such as 6 (item delivered) and 7 (failed).
 */
public interface ISDKListener {
    void onResult(int code, String msg);
}
