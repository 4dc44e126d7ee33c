/*
 * Carries the SMS code the user entered for the membercard registration stage, fixed at
 * construction.
 */
package com.meldalor.tsupis.registration.model.reg_membercard;

import com.meldalor.sdk.registration.AbstractStateData;

/**
 * Stage: send SMS code.
 */
@SuppressWarnings("unused")
public class SendSmsCode extends AbstractStateData {

    private final String smsCode;


    public SendSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
