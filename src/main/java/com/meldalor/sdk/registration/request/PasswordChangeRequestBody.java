/*
 * Builds a password change request body. The client id and fsid come from the session, and device
 * data goes to the base class. The new password is serialized as a field, while the current
 * password only feeds the signing key.
 */
package com.meldalor.sdk.registration.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.util.Signer;

public class PasswordChangeRequestBody extends BaseJsAgentRequestBody {

    protected final transient SignModule signModule;
    /**
     * Transient, so the body's JSON leaves it out and the current password is never sent as a
     * field.
     */
    protected final transient String password;

    private String newPassword;

    public PasswordChangeRequestBody(
            SessionInfo sessionInfo, SignModule signModule, String password, String newPassword,
            DeviceInfoModule deviceInfoModule
    ) {
        super(sessionInfo.getClientId(), sessionInfo.getFsid(), deviceInfoModule);
        this.signModule = signModule;
        this.password = password;
        this.newPassword = newPassword;
    }

    @Override
    public PasswordChangeRequestBody sign() {
        // Uses the sign module to derive the signing key from the current password, so the
        // signature depends on that password without the password being sent.
        return Signer.sign(this, signModule.transformKey(password));
    }
}
