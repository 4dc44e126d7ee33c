package com.meldalor.tsupis.registration.model.phone_number_change;

import com.meldalor.sdk.registration.AbstractStateData;

/**
 * Stage: send SMS code to validate the new phone number.
 */
@SuppressWarnings("unused")
public class SendSmsCode extends AbstractStateData {

    private final String code;


    /**
     * The code is sent under the key code. The reg_membercard SendSmsCode uses smsCode instead.
     */
    public SendSmsCode(String code) {
        this.code = code;
    }
}
