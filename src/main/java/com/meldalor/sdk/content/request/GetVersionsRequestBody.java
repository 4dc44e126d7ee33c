/*
 * Request payload with only the shared user-info fields, built from the session and device module
 * with no extra data.
 */
package com.meldalor.sdk.content.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class GetVersionsRequestBody extends UserInfoBody {

    public GetVersionsRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule) {
        super(sessionInfo, deviceInfoModule, null);
    }
}
