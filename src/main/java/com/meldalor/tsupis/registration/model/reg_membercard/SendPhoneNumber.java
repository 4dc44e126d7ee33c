/*
 * Carries the phone number that the membercard registration stage sends, fixed at construction.
 */
package com.meldalor.tsupis.registration.model.reg_membercard;

import com.meldalor.sdk.registration.AbstractStateData;

/**
 * Stage: send phone number.
 */
@SuppressWarnings("unused")
public class SendPhoneNumber extends AbstractStateData {

    private final String phoneNumber;


    public SendPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
