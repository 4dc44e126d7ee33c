// Stand-in for Xiaomi GetApps' install referrer library (com.miui.referrer, served by no reachable
// registry), which the AppsFlyer SDK calls: there is no GetApps store here, so the connection ends at
// once with FEATURE_NOT_SUPPORTED and the client is never ready.
package com.miui.referrer.api;

import android.content.Context;

public abstract class GetAppsReferrerClient {
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public static final Companion Companion = new Companion();

    public abstract boolean isReady();

    public abstract void startConnection(GetAppsReferrerStateListener listener);

    public abstract void endConnection();

    public abstract GetAppsReferrerDetails getInstallReferrer();

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient() {
                @Override
                public boolean isReady() {
                    return false;
                }

                @Override
                public void startConnection(GetAppsReferrerStateListener listener) {
                    listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
                }

                @Override
                public void endConnection() {
                }

                @Override
                public GetAppsReferrerDetails getInstallReferrer() {
                    throw new IllegalStateException("GetApps referrer service is not connected");
                }
            };
        }
    }
}
