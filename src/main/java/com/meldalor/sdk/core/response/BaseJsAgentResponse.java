/*
 * Base for responses that report an integer error code with an optional message and value, where
 * OK (0) means success. Subclasses add payload fields. The copy constructor lets one response take
 * over another's error state. isSessionError groups the codes that point at a bad session or
 * login.
 */
package com.meldalor.sdk.core.response;

import java.io.Serializable;

public class BaseJsAgentResponse implements Serializable {
    public static final int OK = 0;

    public static final int ERR_TEMPORARILY_UNAVAILABLE = 2;
    public static final int ERR_DUPLICATE_RANDOM_VALUE = 3;
    public static final int ERR_AUTH = 5;
    public static final int ERR_INVALID_CLIENT_ID = 7;
    public static final int ERR_INVALID_PASSWORD = 8;
    public static final int ERR_TOO_MANY_LOGIN_ATTEMPTS = 14;
    public static final int ERR_INFO_NOT_AVAILABLE = 16;
    public static final int ERR_INVALID_SESSION_ID = 17;
    public static final int ERR_LOGIC_ERROR = 22;
    public static final int ERR_PLAYING_TIME_REACHED = 25;
    public static final int ERR_AUTH_CODE_REQUIRED = 26;


    /**
     * Sits apart from the low server codes above it.
     */
    public static final int ERR_TEMPORARILY_UNKNOWN = 200;


    protected int errorCode;
    protected String errorMessage;
    protected String errorValue;

    public BaseJsAgentResponse() {
    }

    /**
     * Copies only the three error fields; o must not be null.
     */
    public BaseJsAgentResponse(BaseJsAgentResponse o) {
        errorCode = o.errorCode;
        errorMessage = o.errorMessage;
        errorValue = o.errorValue;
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

    public boolean isSessionError() {
        // True for codes 17, 7 and 5; ERR_INVALID_PASSWORD (8) or ERR_TOO_MANY_LOGIN_ATTEMPTS
        // (14), for example, give false.
        return (getErrorCode() == BaseJsAgentResponse.ERR_INVALID_SESSION_ID || getErrorCode() == BaseJsAgentResponse.ERR_INVALID_CLIENT_ID) || getErrorCode() == ERR_AUTH;
    }

    /**
     * Setters are protected, so only subclasses and the package can change error state, while
     * other callers read it.
     */
    protected void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    protected void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    protected void setErrorValue(String errorValue) {
        this.errorValue = errorValue;
    }
}
