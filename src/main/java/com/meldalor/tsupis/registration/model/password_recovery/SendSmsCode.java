/*
 * Immutable password-recovery state data that wraps one required SMS code string.
 */
package com.meldalor.tsupis.registration.model.password_recovery;

import androidx.annotation.NonNull;

import com.meldalor.sdk.registration.AbstractStateData;

public class SendSmsCode extends AbstractStateData {
    @NonNull
    private final String smsCode;

    /**
     * Stores the code as given, without any format or length check.
     */
    public SendSmsCode(@NonNull String smsCode) {
        this.smsCode = smsCode;
    }
}
