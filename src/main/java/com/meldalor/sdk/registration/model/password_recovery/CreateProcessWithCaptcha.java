/*
 * Holds the phone, email, captcha id and captcha info used to start a password recovery process.
 * Unlike the two CreateProcess classes, its constructor never calls setSignKey.
 */
package com.meldalor.sdk.registration.model.password_recovery;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcessWithCaptcha extends AbstractStateData {

    private final String phone;
    private final String email;
    private final String captchaId;
    private final String captchaInfo;

    public CreateProcessWithCaptcha(String phone, String email, String captchaId, String captchaInfo) {
        this.phone = phone;
        this.email = email;
        this.captchaId = captchaId;
        this.captchaInfo = captchaInfo;
    }
}
