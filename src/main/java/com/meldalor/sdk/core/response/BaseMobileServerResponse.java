/*
 * Maps a server reply that can report trouble in three ways: a free-form serverError string, a
 * structured Error with a numeric id and a message, and a Result whose code is one of the S_
 * constants. Gson fills the fields, and there are no setters. When the result key is present
 * without a code, Result.code stays 0, which equals S_OK.
 */
package com.meldalor.sdk.core.response;

import com.google.gson.annotations.SerializedName;

public class BaseMobileServerResponse {
    @SerializedName("serverError")
    private String serverError;
    private String id;
    @SerializedName("error")
    private Error error;
    private Result result;

    /**
     * An error raised by server that hasn't any regulated contract.
     */
    public String getServerError() {
        return serverError;
    }

    public String getId() {
        return id;
    }

    public Error getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Status codes run from 0 to 12, then jump to 27 and 28.
     */
    public static class Result {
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
        public static final int S_TICKET_EXISTS = 27;
        public static final int S_REQUESTS_LIMIT_EXCEEDED = 28;


        private int code;
        /**
         * Read from the JSON key desc.
         */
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

    public static class Error {

        private int id;

        private String message;

        /**
         * Explicit no-argument constructor that Gson can use to create instances.
         */
        public Error() {

        }

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }
    }
}
