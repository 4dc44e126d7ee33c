// Stand-in for Huawei Push Kit's message (com.huawei.hms:push, served only by Huawei's repository); only
// the members that the app calls.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> dataOfMap;

    public RemoteMessage(Map<String, String> dataOfMap) {
        this.dataOfMap = dataOfMap == null ? Collections.<String, String>emptyMap() : dataOfMap;
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }
}
