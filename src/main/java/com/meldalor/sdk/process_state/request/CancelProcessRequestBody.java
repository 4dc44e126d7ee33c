/*
 * Request body that names the process to cancel by processId; the time, signing key and device
 * info are passed up to BaseJsAgentRequestBody.
 */
package com.meldalor.sdk.process_state.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

public class CancelProcessRequestBody extends BaseJsAgentRequestBody {

    /**
     * processId
     * string
     * <p>
     * An identifier of the process.
     */
    private String processId;

    public CancelProcessRequestBody(final long time,
                                    final String signingKey,
                                    final String processId,
                                    final DeviceInfoModule deviceInfo) {
        super(time, signingKey, deviceInfo);
        this.processId = processId;
    }

    /**
     * sign() returns this same object unchanged, so signing adds nothing to this body.
     */
    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
