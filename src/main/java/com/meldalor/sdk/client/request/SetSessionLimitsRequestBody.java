/*
 * Request body carrying a list of session limits to set, together with the session's client id and
 * fsid and the device details held by the base body. The list reference is stored as given, not
 * copied, so later changes the caller makes to that list show up in this body. sign returns the
 * same instance unchanged.
 */
package com.meldalor.sdk.client.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.client.model.SessionLimitShortDTO;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

import java.util.List;

public class SetSessionLimitsRequestBody extends BaseJsAgentRequestBody {

    private final List<SessionLimitShortDTO> limits;

    public SetSessionLimitsRequestBody(final SessionInfo session, DeviceInfoModule deviceInfo,
                                       final List<SessionLimitShortDTO> limits) {

        super(session.getClientId(), session.getFsid(), deviceInfo);
        this.limits = limits;
    }

    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
