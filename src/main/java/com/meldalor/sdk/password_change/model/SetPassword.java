package com.meldalor.sdk.password_change.model;

import com.meldalor.sdk.registration.AbstractStateData;

public class SetPassword extends AbstractStateData {

    /**
     * newPassword string
     * <p>
     * The new password.
     */
    @SuppressWarnings("unused") // must not be removed, this field is used for JSON serialization
    private final String newPassword;

    /**
     * The password is stored as given, with no validation here.
     */
    public SetPassword(final String newPassword) {
        this.newPassword = newPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
