package com.meldalor.tsupis.registration.model.phone_number_change;

import com.meldalor.sdk.registration.AbstractStateData;

/**
 * Stage: send SMS code from CPS to validate the new phone number
 */
@SuppressWarnings("unused")
public class SendCpsSmsCode extends AbstractStateData {

    private final String code;


    /**
     * The value is sent under the key code, the same key SendSmsCode uses. Only the class tells
     * the two stages apart.
     */
    public SendCpsSmsCode(String code) {
        this.code = code;
    }
}
