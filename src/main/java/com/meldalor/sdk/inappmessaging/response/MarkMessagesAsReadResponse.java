/*
 * Result of marking messages as read; success holds only when the result string equals "success"
 * exactly.
 */
package com.meldalor.sdk.inappmessaging.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class MarkMessagesAsReadResponse extends BaseJsAgentResponse {
    private String result;

    public boolean isSuccess() {
        return "success".equals(result);
    }
}
