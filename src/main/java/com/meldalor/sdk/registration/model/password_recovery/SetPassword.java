/*
 * Carries the new password for a password recovery step, as state data.
 */
package com.meldalor.sdk.registration.model.password_recovery;

import com.meldalor.sdk.registration.AbstractStateData;

public class SetPassword extends AbstractStateData {

    private final String newPassword;

    public SetPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
