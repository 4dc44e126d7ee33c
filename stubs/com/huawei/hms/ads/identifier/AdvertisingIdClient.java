// Stand-in for Huawei's AdvertisingIdClient (com.huawei.hms.ads.identifier), which no reachable
// registry serves: no OAID is available on this host.
package com.huawei.hms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return new Info(null);
    }
}
