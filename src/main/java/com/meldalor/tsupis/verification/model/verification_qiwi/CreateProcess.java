/*
 * Start data for this verification, which sends a single phone number string under the name
 * phoneNumber.
 */
package com.meldalor.tsupis.verification.model.verification_qiwi;

import com.meldalor.sdk.registration.AbstractStateData;
import com.google.gson.annotations.SerializedName;

public class CreateProcess extends AbstractStateData {

    @SerializedName("phoneNumber")
    private final String phoneNumber;

    public CreateProcess(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
