/*
 * Carries the SMS code entered during a phone number change, as state data.
 */
package com.meldalor.sdk.registration.model.phone_number_change;

import com.meldalor.sdk.registration.AbstractStateData;

public class SendSmsCode extends AbstractStateData {

    private final String smsCode;

    public SendSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
