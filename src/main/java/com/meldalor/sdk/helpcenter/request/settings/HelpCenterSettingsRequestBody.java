/*
 * Adds no fields of its own; it passes only session and device info to the user-info base, with
 * null as the third argument.
 */
package com.meldalor.sdk.helpcenter.request.settings;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class HelpCenterSettingsRequestBody extends UserInfoBody {
    public HelpCenterSettingsRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule) {
        super(sessionInfo, deviceInfoModule, null);
    }
}
