// Stand-in for the fusion pay SDK's init listener, which no registry serves.
package com.isdkiapfusion;

import java.util.HashMap;

public interface OnFusionInitListener {
    void setOnListener(int code, HashMap result);
}
