// Stand-in for the update library's ForceUpdateListener, which no registry serves.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
