/*
 * Extends the user-info body, built from session and device info, with a post string, free text
 * and a captcha id and captcha info pair.
 */
package com.meldalor.sdk.helpcenter.request.review;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.UserInfoBody;

public class HelpCenterSendReviewWithCaptchaRequestBody extends UserInfoBody {

    /**
     * These fields are not final, unlike those of the review body without captcha, yet only the
     * constructor sets them.
     */
    private String post;
    private String text;
    private String captchaId;
    private String captchaInfo;

    public HelpCenterSendReviewWithCaptchaRequestBody(SessionInfo sessionInfo, DeviceInfoModule deviceInfoModule, String post, String text, String captchaId, String captchaInfo) {
        super(sessionInfo, deviceInfoModule, null);
        this.post = post;
        this.text = text;
        this.captchaId = captchaId;
        this.captchaInfo = captchaInfo;
    }
}
