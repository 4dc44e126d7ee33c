// Stand-in for Huawei Mobile Services' HmsInstanceId (com.huawei.hms.aaid, push), which no reachable
// registry serves: this host has no HMS (HuaweiApiAvailability reports them missing), so no token is issued.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        throw new IllegalStateException("Huawei Mobile Services are not available");
    }
}
