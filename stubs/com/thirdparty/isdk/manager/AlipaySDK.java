// Stand-in for the third-party pay SDK's AlipaySDK, which no registry serves: it keeps the
// intent it was handed.
package com.thirdparty.isdk.manager;

import android.content.Intent;

public class AlipaySDK {
    public static Intent lastIntent;

    public static void onNewIntent(Intent intent) {
        lastIntent = intent;
    }
}
