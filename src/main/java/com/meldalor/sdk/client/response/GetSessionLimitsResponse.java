/*
 * Wraps a session-limits reply, which succeeds only when result is exactly "playingTimeLimits",
 * with case counting.
 */
package com.meldalor.sdk.client.response;

import com.meldalor.sdk.client.model.SessionLimitDTO;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.util.Collections;
import java.util.List;

public class GetSessionLimitsResponse extends BaseJsAgentResponse {

    private String result;
    private List<SessionLimitDTO> limits;

    public boolean isSuccess() {
        return "playingTimeLimits".equals(result);
    }

    public List<SessionLimitDTO> getLimits() {
        // When the reply has no limits, this returns an empty immutable list instead of null.
        return (limits == null) ? Collections.<SessionLimitDTO>emptyList() : limits;
    }

}
