/*
 * Carries the confirmation code entered for an email confirmation step, as state data.
 */
package com.meldalor.sdk.registration.model.email_confirmation;

import com.meldalor.sdk.registration.AbstractStateData;

public class SendCode extends AbstractStateData {

    private final String code;

    public SendCode(String code) {
        this.code = code;
    }
}
