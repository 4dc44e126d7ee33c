/*
 * Request body for fetching free bets, passing the session's client id and fsid to the base body
 * with null as the third argument. The sign module and password are transient, so Gson leaves them
 * out of the JSON. sign returns this same instance without changing it.
 */
package com.meldalor.sdk.free_bets.request;

import androidx.annotation.NonNull;

import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.SignModule;
import com.meldalor.sdk.core.request.BaseJsAgentRequestBody;
import com.meldalor.sdk.core.request.BaseSignedRequestBody;

public class FreebetsBody extends BaseJsAgentRequestBody {

    protected final transient SignModule signModule;
    protected final transient String password;

    public FreebetsBody(@NonNull SessionInfo sessionInfo,
                        @NonNull SignModule signModule,
                        @NonNull String password) {
        super(sessionInfo.getClientId(), sessionInfo.getFsid(), null);
        this.signModule = signModule;
        this.password = password;
    }

    @Override
    public BaseSignedRequestBody sign() {
        return this;
    }
}
