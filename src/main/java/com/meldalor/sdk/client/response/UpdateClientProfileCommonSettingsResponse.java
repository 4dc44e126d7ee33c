/*
 * Holds a common-settings update reply, which counts as successful when result equals
 * "profileUpdated", ignoring case.
 */
package com.meldalor.sdk.client.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class UpdateClientProfileCommonSettingsResponse extends BaseJsAgentResponse {

    private String result;

    public boolean isSuccess() {
        return "profileUpdated".equalsIgnoreCase(result);
    }

}
