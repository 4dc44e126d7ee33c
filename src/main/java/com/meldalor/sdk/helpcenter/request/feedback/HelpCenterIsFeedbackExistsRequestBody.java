/*
 * Extends the user-info body, built from session and device info, with a single post string, which
 * is stored as passed, including null.
 */
package com.meldalor.sdk.helpcenter.request.feedback;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class HelpCenterIsFeedbackExistsRequestBody extends UserInfoBody {

    private final String post;

    public HelpCenterIsFeedbackExistsRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, String post) {
        super(sessionInfo, deviceInfoModule, null);
        this.post = post;
    }
}
