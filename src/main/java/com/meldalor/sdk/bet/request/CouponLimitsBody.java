/*
 * Carries a coupon plus the session's client id and fsid as a stake-limits request; sign() passes
 * it to Signer with a key derived from the password.
 */
package com.meldalor.sdk.bet.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.bet.model.Coupon;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;
import com.meldalor.sdk.util.Signer;

public class CouponLimitsBody extends BaseJsAgentRequestBody {

    /**
     * Transient keeps the sign module and password out of default Java and Gson serialization;
     * they only derive the signing key.
     */
    protected final transient SignModule signModule;
    protected final transient String password;
    protected final Coupon coupon;

    public CouponLimitsBody(SessionInfo sessionInfo, SignModule signModule, String password, DeviceInfoModule deviceInfoModule, Coupon coupon) {
        super(sessionInfo.getClientId(), sessionInfo.getFsid(), deviceInfoModule);
        this.signModule = signModule;
        this.password = password;
        this.coupon = coupon;
    }

    @Override
    public BaseSignedRequestBody sign() {
        return Signer.sign(this, signModule.transformKey(password));
    }
}
