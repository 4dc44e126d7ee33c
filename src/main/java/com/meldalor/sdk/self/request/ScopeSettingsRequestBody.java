/*
 * Request body for scope settings that copies the device's sysId() and locale_ISO2() values when
 * it is constructed.
 */
package com.meldalor.sdk.self.request;

import com.meldalor.core.device.DeviceInfoModule;

public class ScopeSettingsRequestBody {

    private final int sysId;

    private final String lang;

    public ScopeSettingsRequestBody(DeviceInfoModule deviceInfoModule) {
        this.sysId = deviceInfoModule.sysId();
        this.lang = deviceInfoModule.locale_ISO2();
    }
}
