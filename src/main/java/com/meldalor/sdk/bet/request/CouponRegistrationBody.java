/*
 * Request body that registers a coupon under a request id. It carries the session's client id and
 * fsid, the coupon, and a nested client object; sign() passes it to Signer with a key transformed
 * from the password.
 */
package com.meldalor.sdk.bet.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.bet.model.Coupon;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.util.Signer;

public class CouponRegistrationBody extends BaseJsAgentRequestBody {

    /**
     * Transient: kept out of default serialization and used only by sign().
     */
    protected final transient SignModule signModule;
    protected final transient String password;
    protected final long requestId;
    protected final Coupon coupon;
    private final CouponRegistrationBody.Client client;

    public CouponRegistrationBody(long requestId, Coupon coupon, SessionInfo sessionInfo, SignModule signModule, String password, DeviceInfoModule deviceInfoModule) {
        super(sessionInfo.getClientId(), sessionInfo.getFsid(), deviceInfoModule);
        this.signModule = signModule;
        this.password = password;
        this.requestId = requestId;
        this.coupon = coupon;

        // Besides going to the base constructor, the client id is also wrapped in a nested object
        // with a single id field.
        client = new Client(sessionInfo.getClientId());
    }

    @Override
    public CouponRegistrationBody sign() {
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
