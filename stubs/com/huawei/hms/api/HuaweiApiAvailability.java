// Stand-in for Huawei Mobile Services' HuaweiApiAvailability (com.huawei.hms.api), which no
// reachable registry serves: this host has no HMS, so it reports them missing (1; 0 is success).
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return 1;
    }
}
