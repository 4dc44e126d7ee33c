/*
 * Request body asking for self-exclusion over a chosen period. The period is stored as its JSON
 * string, so YEARS_1 becomes "1Year". The session's client id and fsid and the device details go
 * to the base body, and sign returns the same instance.
 */
package com.meldalor.sdk.client.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.client.SelfExclusionPeriodDTO;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

public class SetSelfExclusionRequestBody extends BaseJsAgentRequestBody {

    private final String exclusionTime;

    public SetSelfExclusionRequestBody(SessionInfo session, DeviceInfoModule deviceInfo,
                                       SelfExclusionPeriodDTO period) {
        super(session.getClientId(), session.getFsid(), deviceInfo);
        this.exclusionTime = period.getJsonValue();
    }

    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
