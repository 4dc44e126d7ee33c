/*
 * Request body that fetches the details of one toto item from history, keyed by a string marker
 * sent as regId. Client id and fsid come from the session. sign() turns the password into a key
 * through the sign module and passes this body to Signer.
 */
package com.meldalor.sdk.history.request;

import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.util.Signer;
import com.google.gson.annotations.SerializedName;

public class HistoryItemTotoDetailsBody extends BaseJsAgentRequestBody {

    /**
     * Transient, so Gson leaves both fields out of the JSON; only sign() uses them.
     */
    protected final transient SignModule signModule;
    protected final transient String password;

    @SerializedName("regId")
    private final String marker;

    public HistoryItemTotoDetailsBody(SessionInfo info, SignModule signModule, String password, DeviceInfoModule deviceInfoModule, String marker) {
        super(info.getClientId(), info.getFsid(), deviceInfoModule);
        this.signModule = signModule;
        this.password = password;
        this.marker = marker;
    }

    @Override
    public HistoryItemTotoDetailsBody sign() {
        return Signer.sign(this, signModule.transformKey(password));
    }
}
