/*
 * Puts a password-management request together as a flat map. The device fields and the platform
 * tag go in first, then the process id if there is one, then the state data's own entries.
 */
package com.meldalor.sdk.registration.request;

import android.text.TextUtils;

import com.meldalor.core.FonLogger;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.registration.AbstractStateData;

import java.util.HashMap;

public class PasswordManagementBody extends HashMap<String, Object> {

    public PasswordManagementBody(
            String processId, AbstractStateData stateData, DeviceInfoModule deviceInfoModule, FonLogger fonLogger) {
        put("sysId", deviceInfoModule.sysId());
        put("lang", deviceInfoModule.locale_ISO2());
        put("platform", "mobile_android");
        put("deviceId", deviceInfoModule.deviceId());


        // A null or empty process id adds no processId key at all.
        if (!TextUtils.isEmpty(processId)) {
            put("processId", processId);
        }

        // State entries go in last, so any key they share with the fields above (such as lang)
        // replaces the earlier value.
        if (stateData != null) {
            putAll(stateData.toMap());
        }
    }
}
