/*
 * Process-wide static flag; nothing here resets it, so callers clear it before each payment.
 */
package com.ym.sdk.utils;

public class Constants {
    /** Set once a payment has been answered, paid or not. */
    public static boolean payover = false;
}
