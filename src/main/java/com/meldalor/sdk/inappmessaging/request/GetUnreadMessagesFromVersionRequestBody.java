/*
 * Request body that adds an optional maximum message count to the session, device and version data
 * that the base class builds from its three arguments.
 */
package com.meldalor.sdk.inappmessaging.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class GetUnreadMessagesFromVersionRequestBody extends UserInfoBody {
    /**
     * Boxed and passed through unchecked, so it may be null.
     */
    private final Integer maxCount;
    public GetUnreadMessagesFromVersionRequestBody(
            SessionInfo sessionInfo,
            DeviceInfoModule deviceInfoModule,
            String version,
            Integer maxCount) {
        super(sessionInfo, deviceInfoModule, version);
        this.maxCount = maxCount;
    }
}
