/*
 * Base response for registration calls. It adds a session id and a nested Result type whose
 * integer code is compared with the constants declared here. The Result fields are filled from
 * JSON, and the description is read from the key desc. The code, description and error id can only
 * be read, not set.
 */
package com.meldalor.sdk.registration.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

public class BaseRegistrationResponse extends BaseJsAgentResponse {

    private String sid;

    public String getSid() {
        return sid;
    }

    public static class Result {

        /**
         * The codes run from 0 to 13 without gaps and then jump to 27 and 28. A code outside this
         * set matches no constant.
         */
        public static final int S_OK = 0;
        public static final int S_BAD_REQUEST = 1;
        public static final int S_SERVICE_UNAVAILABLE = 2;
        public static final int S_NOT_AUTHORIZED = 3;
        public static final int S_PERMISSION_DENIED = 4;
        public static final int S_META_CHANGED = 5;
        public static final int S_VALIDATION_FAILED = 6;
        public static final int S_PROCESS_NEW_FORM = 7;
        public static final int S_CONFIRMATION_FAILED = 8;
        public static final int S_ATTEMPTS_LIMIT_EXCEEDED = 9;
        public static final int S_NOT_SUPPORTED = 10;
        public static final int S_REDIRECTION = 11;
        public static final int S_AUTH_ERROR_DENIED = 12;
        public static final int S_SID_NOT_FOUND = 13;
        public static final int S_TICKET_EXISTS = 27;
        public static final int S_REQUESTS_LIMIT_EXCEEDED = 28;

        /**
         * Stays 0, the value of S_OK, when the JSON has no code.
         */
        private int code;
        @SerializedName("desc")
        private String description;
        private String errorId;

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getErrorId() {
            return errorId;
        }
    }
}
