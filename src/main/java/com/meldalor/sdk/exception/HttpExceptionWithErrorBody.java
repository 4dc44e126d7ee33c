/*
 * Checked exception, so callers must catch or declare it, carrying a response body that stays
 * reachable through getBody.
 */
package com.meldalor.sdk.exception;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class HttpExceptionWithErrorBody extends Exception {
    final BaseJsAgentResponse body;

    public HttpExceptionWithErrorBody(BaseJsAgentResponse body) {
        this.body = body;
    }

    public BaseJsAgentResponse getBody() {
        return body;
    }
}
