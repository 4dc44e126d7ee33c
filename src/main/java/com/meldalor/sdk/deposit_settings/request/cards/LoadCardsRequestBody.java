/*
 * Request body for loading cards that carries only the session and device data built by
 * UserInfoBody, with null as the third argument.
 */
package com.meldalor.sdk.deposit_settings.request.cards;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class LoadCardsRequestBody extends UserInfoBody {
    public LoadCardsRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule) {
        super(sessionInfo, deviceInfoModule, null);
    }
}
