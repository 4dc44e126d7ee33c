/*
 * Step data holding one code string, which Gson sends under the name smsCode.
 */
package com.meldalor.tsupis.verification.model.gosuslugi;

import com.meldalor.sdk.registration.AbstractStateData;
import com.google.gson.annotations.SerializedName;

public class SendSmsCode extends AbstractStateData {

    @SerializedName("smsCode")
    private final String smsCode;

    public SendSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
