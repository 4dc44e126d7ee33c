// Stand-in for Xiaomi GetApps' install referrer library (com.miui.referrer, served by no reachable
// registry), which the AppsFlyer SDK calls: there is no GetApps store here.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
