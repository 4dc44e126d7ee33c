/*
 * Immutable password-recovery state data that carries the new password as one required string.
 */
package com.meldalor.tsupis.registration.model.password_recovery;

import androidx.annotation.NonNull;

import com.meldalor.sdk.registration.AbstractStateData;

public class SetPassword extends AbstractStateData {
    @NonNull
    private final String newPassword;

    /**
     * Stores the password as given, without validation.
     */
    public SetPassword(@NonNull String newPassword) {
        this.newPassword = newPassword;
    }
}
