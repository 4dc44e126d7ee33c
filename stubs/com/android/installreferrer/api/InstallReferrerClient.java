// Stand-in for Google Play's Install Referrer library (com.android.installreferrer, served only from
// Google's repository), which the AppsFlyer SDK calls: there is no Play Store here, so the connection
// ends at once with FEATURE_NOT_SUPPORTED and the client is never ready.
package com.android.installreferrer.api;

import android.content.Context;

public abstract class InstallReferrerClient {
    public static final int FEATURE_NOT_SUPPORTED = 2;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract void endConnection();

    public abstract ReferrerDetails getInstallReferrer();

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient() {
                @Override
                public boolean isReady() {
                    return false;
                }

                @Override
                public void startConnection(InstallReferrerStateListener listener) {
                    listener.onInstallReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public ReferrerDetails getInstallReferrer() {
                    throw new IllegalStateException("Install referrer service is not connected");
                }
            };
        }
    }
}
