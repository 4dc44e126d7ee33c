/*
 * Holds an accept-rules reply, which counts as successful when result equals "success", ignoring
 * case.
 */
package com.meldalor.sdk.client.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class AcceptRulesResponse extends BaseJsAgentResponse {

    private String result;

    public boolean isSuccess() {
        return "success".equalsIgnoreCase(result);
    }
}
