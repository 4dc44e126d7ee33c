/*
 * Unchecked exception holding the error code, message and value of a failed response. The message
 * also becomes the exception message, and fromResponse builds one straight from a
 * BaseJsAgentResponse.
 */
package com.meldalor.sdk.exception;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;

public class JsResponseException extends RuntimeException {
    private final int errorCode;
    private final String errorMessage;
    private final String errorValue;

    /**
     * The three values are copied once at creation, so later changes to the response object do not
     * alter the exception, and a null response throws NullPointerException.
     */
    public static JsResponseException fromResponse(BaseJsAgentResponse response) {
        return new JsResponseException(response.getErrorCode(), response.getErrorMessage(), response.getErrorValue());
    }

    public JsResponseException(int errorCode, String errorMessage, String errorValue) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorValue = errorValue;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorValue() {
        return errorValue;
    }
}
