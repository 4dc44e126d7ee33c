/*
 * Adds the session's client id and fsid to the password-management map and makes the map signable.
 * The random and sign values are kept as map entries, so they travel inside the body itself.
 * sign() passes the map to Signer with a key transformed by the sign module, unless no signing key
 * was given.
 */
package com.meldalor.sdk.registration.request;

import android.text.TextUtils;

import com.meldalor.core.FonLogger;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.registration.AbstractStateData;
import com.meldalor.sdk.util.Signer;
import com.meldalor.sdk.util.signing.Signable;

public class PasswordManagementSignedBody extends PasswordManagementBody implements Signable<PasswordManagementSignedBody> {

    private static final String KEY_RANDOM = "random";
    private static final String KEY_SIGN = "sign";

    /**
     * Transient, so Java serialization of the map skips these signing helpers.
     */
    protected final transient SignModule signModule;
    protected final transient String signingKey;

    public PasswordManagementSignedBody(
            String processId,
            AbstractStateData stateData,
            DeviceInfoModule deviceInfoModule,
            FonLogger fonLogger,
            SignModule signModule,
            SessionInfo sessionInfo,
            String signingKey
    ) {
        super(processId, stateData, deviceInfoModule, fonLogger);
        // Put after the super constructor runs, so these values replace any clientId or fsid
        // entries that came from the state data.
        put("clientId", sessionInfo.getClientId());
        put("fsid", sessionInfo.getFsid());

        this.signModule = signModule;
        this.signingKey = signingKey;
    }

    @Override
    public String getRandom() {
        // A missing entry yields null. A non-String value stored under this key would make the
        // cast throw ClassCastException.
        return (String) get(KEY_RANDOM);
    }

    @Override
    public void setRandom(String random) {
        put(KEY_RANDOM, random);
    }

    @Override
    public String getSign() {
        // A missing entry yields null. A non-String value stored under this key would make the
        // cast throw ClassCastException.
        return (String) get(KEY_SIGN);
    }

    @Override
    public void setSign(String sign) {
        put(KEY_SIGN, sign);
    }

    @Override
    public PasswordManagementSignedBody sign() {
        // With a null or empty signing key, the same instance is returned without a random value
        // or a sign.
        return TextUtils.isEmpty(signingKey)
                ? this
                : Signer.sign(this, signModule.transformKey(signingKey));
    }
}
