/*
 * Unsigned request body for the operation bet types list, filled from the device's system id,
 * request platform and two-letter locale, plus the version to fetch from.
 */
package com.meldalor.sdk.history.request;

import com.meldalor.core.device.DeviceInfoModule;

public class OperationBetTypesRequestBody {

    private final int sysId;
    private final String fromVersion;
    private final String platform;
    private final String lang;

    public OperationBetTypesRequestBody(String fromVersion, DeviceInfoModule deviceInfoModule) {
        this.sysId = deviceInfoModule.sysId();
        // A null version is sent as "0". The one-argument constructor always takes this path.
        this.fromVersion = fromVersion == null ? "0" : fromVersion;
        this.platform = deviceInfoModule.requestPlatform();
        this.lang = deviceInfoModule.locale_ISO2();
    }

    public OperationBetTypesRequestBody(DeviceInfoModule deviceInfoModule) {
        this(null, deviceInfoModule);
    }
}
