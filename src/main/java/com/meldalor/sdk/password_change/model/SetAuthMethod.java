package com.meldalor.sdk.password_change.model;

import com.meldalor.sdk.password_change.AuthMethod;
import com.meldalor.sdk.registration.AbstractStateData;

public class SetAuthMethod extends AbstractStateData {

    /**
     * newAuthMethod string
     * <p>
     * SPECIFICAUTHMETHOD
     * An enum value describing the authentication method, specifically to enable it:
     * <p>
     * phone. Allow authorization by password or PIN by phone number.
     * email. Allow authorization by email and password.
     */
    @SuppressWarnings("unused") // must not be removed, this field is used for JSON serialization
    private final String newAuthMethod;

    /**
     * Stores the wire string rather than the enum, so the JSON gets "phone" or "email"; a null
     * argument throws here.
     */
    public SetAuthMethod(final AuthMethod newAuthMethod) {
        this.newAuthMethod = newAuthMethod.getJsonValue();
    }
}
