/*
 * Carries the SMS code entered during password recovery, as state data.
 */
package com.meldalor.sdk.registration.model.password_recovery;

import com.meldalor.sdk.registration.AbstractStateData;

public class SendSmsCode extends AbstractStateData {

    private final String smsCode;

    public SendSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
