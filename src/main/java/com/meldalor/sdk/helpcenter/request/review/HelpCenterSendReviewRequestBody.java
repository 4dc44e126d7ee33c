/*
 * Extends the user-info body, built from session and device info, with a post string and free
 * text, both stored as passed.
 */
package com.meldalor.sdk.helpcenter.request.review;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class HelpCenterSendReviewRequestBody extends UserInfoBody {

    private final String post;
    private final String text;

    public HelpCenterSendReviewRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, String post, String text) {
        super(sessionInfo, deviceInfoModule, null);
        this.post = post;
        this.text = text;
    }
}
