/*
 * Unchecked exception that wraps a whole BaseJsAgentResponse so a handler can inspect it, and the
 * one-argument constructor leaves the exception message null.
 */
package com.meldalor.sdk.exception;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class BaseJsAgentResponseException extends RuntimeException {
    private final BaseJsAgentResponse response;

    public BaseJsAgentResponseException(BaseJsAgentResponse response) {
        this.response = response;
    }

    public BaseJsAgentResponseException(String errorMessage, BaseJsAgentResponse response) {
        super(errorMessage);
        this.response = response;
    }

    public BaseJsAgentResponse getResponse() {
        return response;
    }
}
