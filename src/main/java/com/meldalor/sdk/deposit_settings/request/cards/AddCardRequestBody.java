/*
 * Request body for adding a card that carries only the session and device data built by
 * UserInfoBody, with null as the third argument.
 */
package com.meldalor.sdk.deposit_settings.request.cards;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class AddCardRequestBody extends UserInfoBody {
    public AddCardRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule) {
        super(sessionInfo, deviceInfoModule, null);
    }
}
