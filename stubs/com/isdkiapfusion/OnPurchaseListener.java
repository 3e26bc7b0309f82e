// Stand-in for the fusion pay SDK's purchase listener, which no registry serves.
package com.isdkiapfusion;

import java.util.HashMap;

public interface OnPurchaseListener {
    void setOnListener(int code, HashMap result);
}
