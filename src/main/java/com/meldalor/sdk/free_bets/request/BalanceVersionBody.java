/*
 * Builds a JS-agent request body from a session's client id and fsid plus device info, and keeps a
 * sign module and password next to it.
 */
package com.meldalor.sdk.free_bets.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

public class BalanceVersionBody extends BaseJsAgentRequestBody {

    /**
     * transient keeps both fields out of Java serialization and Gson's default field output.
     */
    protected final transient SignModule signModule;
    protected final transient String password;

    public BalanceVersionBody(SessionInfo sessionInfo, SignModule signModule, String password, DeviceInfoModule deviceInfoModule) {
        super(sessionInfo.getClientId(), sessionInfo.getFsid(), deviceInfoModule);

        this.signModule = signModule;
        this.password = password;
    }

    @Override
    public BaseSignedRequestBody sign() {
        // Returns this same body, so nothing changes on the call.
        return this;
    }
}
