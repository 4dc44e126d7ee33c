/*
 * Carries the new phone number for the first stage of a phone change, plus an optional sign key.
 */
package com.meldalor.tsupis.registration.model.phone_number_change;

import com.meldalor.sdk.registration.AbstractStateData;

/**
 * Stage: create a new phone process.
 */

@SuppressWarnings("unused")
public class CreateProcess extends AbstractStateData {

    private final String phoneNumber;


    /**
     * Hands the sign key to the inherited setSignKey after storing the number.
     */
    public CreateProcess(String phoneNumber, String signKey) {
        this.phoneNumber = phoneNumber;

        setSignKey(signKey);
    }

    /**
     * Passes null as the sign key.
     */
    public CreateProcess(String phoneNumber) {
        this(phoneNumber, null);
    }
}
