// Stand-in for Xiaomi GetApps' install referrer library (see GetAppsReferrerClient): the details that
// a connected client would give; none is made here.
package com.miui.referrer.api;

public class GetAppsReferrerDetails {
    private final String installReferrer;

    public GetAppsReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public String getInstallVersion() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0;
    }
}
