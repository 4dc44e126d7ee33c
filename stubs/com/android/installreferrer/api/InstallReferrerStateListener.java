// Stand-in for Google Play's Install Referrer library (com.android.installreferrer, served only from
// Google's repository), which the AppsFlyer SDK calls: there is no Play Store here.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
