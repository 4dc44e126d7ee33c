/*
 * Signed request body keyed by a request id rather than a coupon. It carries the session's client
 * id and fsid and a nested client object, and sign() passes it to Signer with a password-derived
 * key.
 */
package com.meldalor.sdk.bet.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.util.Signer;

public class CouponResultBody extends BaseJsAgentRequestBody {

    /**
     * Transient, used only for signing.
     */
    protected final transient SignModule signModule;
    protected final transient String password;
    /**
     * The only per-call value in this body; unlike the transient fields above, it is serialized.
     */
    protected final long requestId;
    private final CouponResultBody.Client client;

    public CouponResultBody(long requestId, SessionInfo sessionInfo, SignModule signModule, String password, DeviceInfoModule deviceInfoModule) {
        super(sessionInfo.getClientId(), sessionInfo.getFsid(), deviceInfoModule);
        this.signModule = signModule;
        this.password = password;
        this.requestId = requestId;

        client = new Client(sessionInfo.getClientId());
    }

    @Override
    public CouponResultBody sign() {
        return Signer.sign(this, signModule.transformKey(password));
    }

    private static class Client {
        @SuppressWarnings("unused")
        private long id;

        public Client(long clientId) {
            this.id = clientId;
        }
    }
}
