// Stand-in for the Xiaomi ad SDK's AdType, which no registry serves.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_SPLASH,
    AD_BANNER,
    AD_INTERSTITIAL
}
