/*
 * Holds the email, the confirmation URI and the show-code flag used to start an email confirmation
 * process. A sign key can optionally be stored on the base class through setSignKey.
 */
package com.meldalor.sdk.registration.model.email_confirmation;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcess extends AbstractStateData {

    private final String email;
    private final String emailMessageConfirmationURI;
    private final Boolean emailMessageShowCode;

    public CreateProcess(String email, String emailMessageConfirmationURI, Boolean emailMessageShowCode, String signKey) {
        this.email = email;
        this.emailMessageConfirmationURI = emailMessageConfirmationURI;
        this.emailMessageShowCode = emailMessageShowCode;
        setSignKey(signKey);
    }

    /**
     * For callers without a sign key: it passes null to setSignKey through the full constructor.
     */
    public CreateProcess(String email, String emailMessageConfirmationURI, Boolean emailMessageShowCode) {
        this(email, emailMessageConfirmationURI, emailMessageShowCode, null);
    }
}
