// Stand-in for the update library's AllenVersionChecker, which no registry serves.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static AllenVersionChecker instance;

    public static AllenVersionChecker getInstance() {
        if (instance == null) {
            instance = new AllenVersionChecker();
        }
        return instance;
    }

    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
