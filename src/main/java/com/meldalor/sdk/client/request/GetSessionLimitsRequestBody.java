/*
 * Request body for reading session limits. It adds nothing beyond the session's client id and fsid
 * and the device details in the base body, and sign returns it unchanged.
 */
package com.meldalor.sdk.client.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

public class GetSessionLimitsRequestBody extends BaseJsAgentRequestBody {

    public GetSessionLimitsRequestBody(final SessionInfo session, DeviceInfoModule deviceInfo) {
        super(session.getClientId(), session.getFsid(), deviceInfo);
    }

    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
