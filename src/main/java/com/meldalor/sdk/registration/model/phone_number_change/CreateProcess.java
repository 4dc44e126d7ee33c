/*
 * Holds the phone number that starts a phone number change process. A sign key can optionally be
 * stored on the base class.
 */
package com.meldalor.sdk.registration.model.phone_number_change;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcess extends AbstractStateData {

    private final String phone;

    public CreateProcess(String phone, String signKey) {
        this.phone = phone;
        setSignKey(signKey);
    }

    public CreateProcess(String phone) {
        this(phone, null);
    }
}
