/*
 * Step data holding one tax number string, which Gson sends under the name inn.
 */
package com.meldalor.tsupis.verification.model.simple;

import com.meldalor.sdk.registration.AbstractStateData;
import com.google.gson.annotations.SerializedName;

public class SendInn extends AbstractStateData {

    @SerializedName("inn")
    private final String inn;

    public SendInn(String inn) {
        this.inn = inn;
    }
}
