/*
 * Request body recording that a client accepted a given rules version. The client id, fsid and
 * device details go to the base body, and sign returns the same instance unchanged.
 */
package com.meldalor.sdk.client.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

public class AcceptRulesRequestBody extends BaseJsAgentRequestBody {

    private final String rulesVersion;

    public AcceptRulesRequestBody(long clientId, String fsid, String rulesVersion, DeviceInfoModule deviceInfo) {
        super(clientId, fsid, deviceInfo);
        this.rulesVersion = rulesVersion;
    }

    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
