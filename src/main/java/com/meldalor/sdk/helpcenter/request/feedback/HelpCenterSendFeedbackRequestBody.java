/*
 * Extends the user-info body, built from session and device info, with a post string and a
 * usefulness flag.
 */
package com.meldalor.sdk.helpcenter.request.feedback;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class HelpCenterSendFeedbackRequestBody extends UserInfoBody {

    private final String post;
    /**
     * Primitive boolean, so it is always true or false and never null.
     */
    private final boolean useful;

    public HelpCenterSendFeedbackRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, String post, boolean useful) {
        super(sessionInfo, deviceInfoModule, null);
        this.post = post;
        this.useful = useful;
    }
}
