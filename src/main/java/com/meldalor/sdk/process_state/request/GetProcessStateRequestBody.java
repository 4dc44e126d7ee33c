/*
 * Request body with no fields of its own; the time, signing key and device info go to
 * BaseJsAgentRequestBody.
 */
package com.meldalor.sdk.process_state.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

public class GetProcessStateRequestBody extends BaseJsAgentRequestBody {

    public GetProcessStateRequestBody(long time, String signKey, DeviceInfoModule deviceInfo) {
        super(time, signKey, deviceInfo);
    }

    /**
     * Returns this unchanged instead of a new signed copy.
     */
    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
