/*
 * Reads the reply to a password change. Success means the result equals "success" in any letter
 * case, and a missing result counts as failure.
 */
package com.meldalor.sdk.registration.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class PasswordChangeResponse extends BaseJsAgentResponse {

    private String result;

    public boolean isSuccess() {
        return "success".equalsIgnoreCase(result);
    }
}
