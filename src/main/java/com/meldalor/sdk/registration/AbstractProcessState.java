package com.meldalor.sdk.registration;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shared state of a multi-step process such as registration or password change; subclasses decide
 * what counts as processing or terminated.
 */
@SuppressWarnings("unused")
public abstract class AbstractProcessState implements Serializable {

    /**
     * Возможное значение {@link AbstractProcessState#getResult()} при успехе.
     */
    public static final String RESULT_OK = "processState";

    /**
     * Возможное значение {@link AbstractProcessState#getResult()} при успехе.
     */
    public static final String RESULT_SUCCESS = "success";

    /**
     * Возможное значение {@link AbstractProcessState#getResult()} в случае неудачи.
     */
    public static final String RESULT_ERROR = "error";

    /** processId string An identifier of the process. */
    @Nullable
    protected String processId;

    /**
     * processState string
     * <p>
     * Described in PHONEVERIFYSTATES enumeration, this field provides the state of the process.
     */
    @Nullable
    protected String processState;

    /**
     * result string
     * <p>
     * Only "success" or "error", where "success" means that everything is okay so far but there are more process stages
     * that require your attention, and "error" means that there is certain problem and that particular call returned
     * non-success HTTP code.
     */
    @Nullable
    protected String result;

    /** Инструкция по исправлению ошибок данных в случае их отклонения. */
    @Nullable
    protected RejectionReason rejectionReason;

    /** rejectionCode integer Inspect the rejectionCode to find out why the data has been refused. */
    @SerializedName("rejectionCode")
    protected int rejectionCode;

    /**
     * rejectionMessage string
     * <p>
     * A system text description of the rejectionCode.
     */
    @SerializedName("rejectionMessage")
    protected String rejectionMessage;

    /**
     * Error element object
     * Get details of the error element:
     * <p>
     * errorCode — error code.
     * errorMessage — a text description of the error for the developers.
     * errorDisplayMessage — a human-readable text error description to be shown to the user.
     */
    @Nullable
    protected Error lastError;

    @SuppressWarnings("FieldMayBeFinal")
    @SerializedName("errorCode")
    private int errorCode;

    @SuppressWarnings("FieldMayBeFinal")
    @SerializedName("errorMessage")
    @Nullable
    private String errorMessage;

    @SuppressWarnings("FieldMayBeFinal")
    @SerializedName("errorDisplayMessage")
    @Nullable
    private String errorDisplayMessage;

    /**
     * displayRejectionMessage string
     * <p>
     * A human-readable rejectionCode or last error message.
     */
    @SerializedName("rejectionDisplayMessage")
    protected String rejectionDisplayMessage;

    @Nullable
    public String getProcessId() {
        return processId;
    }

    @Nullable
    public String getProcessState() {
        return processState;
    }

    @Nullable
    public String getResult() {
        return result;
    }

    /**
     * Case-insensitive; a null result is neither error nor success.
     */
    public boolean isError() {
        return RESULT_ERROR.equalsIgnoreCase(getResult());
    }

    public boolean isSuccess() {
        return RESULT_SUCCESS.equalsIgnoreCase(getResult());
    }

    /**
     * Any nonzero code counts as rejection, whichever source getRejectionCode picked.
     */
    public boolean isRejected() {
        return getRejectionCode() != 0;
    }

    /**
     * The nested reason is used only when the result isn't an error; on error, or when there is no
     * reason object, the flat rejectionCode field is used.
     */
    public int getRejectionCode() {
        if (!isError() && rejectionReason != null) {
            return rejectionReason.code;
        } else {
            return rejectionCode;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    public String getErrorDisplayMessage() {
        return errorDisplayMessage;
    }

    public abstract boolean isProcessing();

    public abstract boolean isTerminated();

    /**
     * Prefers the display text; an empty or null display text falls back to the developer message,
     * which may also be null.
     */
    @Nullable
    public String retrieveUiErrorMessage() {
        return TextUtils.isEmpty(errorDisplayMessage) ? errorMessage : errorDisplayMessage;
    }

    /**
     * Built fresh on each call and only when the result is "error"; its message is already the
     * UI-preferred one.
     */
    @Nullable
    public Error getTerminalError() {
        return !isError() ? null : new Error(errorCode, errorMessage, retrieveUiErrorMessage());
    }

    @Nullable
    public Error getLastError() {
        return lastError;
    }

    /**
     * Same source choice as getRejectionCode. Display text wins only when it is non-null, so here
     * an empty string is kept, unlike retrieveUiErrorMessage.
     */
    @Nullable
    public String getSuggestedRejectionMessage() {
        if (!isError() && rejectionReason != null) {
            if (rejectionReason.displayMessage == null) {
                return rejectionReason.message;
            } else {
                return rejectionReason.displayMessage;
            }
        } else {
            return rejectionDisplayMessage == null ? rejectionMessage : rejectionDisplayMessage;
        }
    }

    /**
     * Compares only errorCode, rejectionCode, processState and lastError. Result, processId and
     * messages are ignored. A null processState throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AbstractProcessState that = (AbstractProcessState) o;
        if (errorCode != that.errorCode) {
            return false;
        }

        if (rejectionCode != that.rejectionCode) {
            return false;
        }

        // Throws if processState is null on this object.
        if (!processState.equals(that.processState)) {
            return false;
        }

        //noinspection SimplifiableIfStatement
        if (lastError != null) {
            return lastError.equals(that.lastError);
        }

        return that.lastError == null;
    }

    /**
     * Uses the same fields as equals, so equal objects hash the same; a null processState throws
     * here too.
     */
    @Override
    public int hashCode() {
        int result = errorCode;
        result = 31 * result + processState.hashCode();
        result = 31 * result + (lastError != null ? lastError.hashCode() : 0);
        result = 31 * result + rejectionCode;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "class=" + getClass().getSimpleName() + "; processState=" + processState;
    }

    /** Инструкция по исправлению ошибок <em>отклоненных</em> данных. */
    public static class RejectionReason implements Serializable {

        @SerializedName("rejectionCode")
        private int code;

        @SerializedName(value = "rejectionComment")
        private String comment;

        @SerializedName(value = "rejectionDisplayMessage")
        private String displayMessage;

        @SerializedName(value = "rejectionMessage")
        private String message;

        public int getCode() {
            return code;
        }

        @Nullable
        public String getMessage() {
            return message;
        }

        @Nullable
        public String getDisplayMessage() {
            return displayMessage;
        }

        /**
         * Falls back to the plain message when the display message is null or empty.
         */
        @Nullable
        public String retrieveUiMessage() {
            return TextUtils.isEmpty(displayMessage) ? message : displayMessage;
        }

        @Nullable public String getComment() {
            return comment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            RejectionReason that = (RejectionReason) o;
            return code == that.code;
        }

        @Override
        public int hashCode() {
            return code;
        }
    }

    /** Ошибка обработки. */
    public static class Error implements Serializable {

        private int errorCode;
        private String errorMessage;
        private String errorDisplayMessage;

        /**
         * Package-private no-arg constructor for deserialization.
         */
        Error() {
        }

        Error(final int errorCode,
              final @Nullable String errorMessage,
              final @Nullable String errorDisplayMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorDisplayMessage = errorDisplayMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        @Nullable
        public String getErrorMessage() {
            return errorMessage;
        }

        @Nullable
        public String getErrorDisplayMessage() {
            return errorDisplayMessage;
        }

        @Nullable
        public String retrieveUiErrorMessage() {
            return TextUtils.isEmpty(errorDisplayMessage) ? errorMessage : errorDisplayMessage;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Error error = (Error) o;
            return errorCode == error.errorCode;
        }

        @Override
        public int hashCode() {
            return errorCode;
        }
    }
}
