package com.meldalor.tsupis.registration;

import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents the state of the registration, password recovering, binding email, etc, processes.
 *
 * <p> All processes are chained processes i.e. a new process is created after each successful
 * activity. A series of processes make together a registration, password recovering, etc. The
 * process is identified by the {@link #processId}.
 *
 * <h3>Common information</h3>
 * <p> The {@code processState} property is used to handle all states. The program should just
 * continue further until it receives the result we want. The most common steps for all process
 * flows are described below.
 * <ol>
 * <li> A process is running: {@link #isProcessing()} returns {@code true}. The calling side should
 * wait for the next result.
 *
 * <li> Some data is required to continue (like phone number or sms code):
 * <ul>
 * <li> {@link #STATE_WAIT_FOR_PHONE_NUMBER} if the process requires a phone number to validate
 * <li> {@link #STATE_WAIT_FOR_SMS_CODE} if the process waits for the SMS code
 * <li> {@link #STATE_WAIT_FOR_PASSWORD} if a password is required
 * <li> {@link #STATE_WAIT_FOR_PASSPORT} if passport data are needed
 * </ul>
 * These statuses often come in series. Each process itself should be processed separately.
 *
 * <li> The process can be rejected: {@link #isRejected()} returns {@code true}. Then it's necessary
 * to check the {@link #getRejectionCode()} to determine the reason for rejection and to check the
 * {@link #getSuggestedRejectionMessage()} to get the human-readable error description:
 * <ul>
 * <li> {@code REJ_INCORRECT_EMAIL} - invalid email
 * <li> {@code REJ_INCORRECT_PHONE} - invalid phone
 * <li> {@code REJ_PROCESS_EXPIRED} - the process is expired. The process ID is not used anymore and
 * a new process should be created with the last data the user has been provided.
 * </ul>
 *
 * <li> An error can occur. Then {@link #isError()} returns {@code true}.
 * <ul>
 * <li> {@link #ERR_BAD_REQUEST} - there are invalid or missing parameters in the request
 * <li> {@link #ERR_TEMPORARILY_UNAVAILABLE} - service is temporarily unavailable, you should try
 * again later
 * <li> {@link #ERR_INVALID_PROCESS_ID} - the process with the passed process ID is unknown or in
 * wrong state
 * <li> {@link #ERR_CAPTCHA_REQUIRED} - captcha is required for the attempted operation
 * <li> {@link #ERR_INVALID_CAPTCHA_ID} - an invalid captcha ID has been passed
 * <li> {@link #ERR_INVALID_CAPTCHA} - the captcha value given by the user is not valid for the
 * current captcha
 * </ul>
 * </ol>
 */
@SuppressWarnings("unused")
public class ProcessState implements Serializable {

    /**
     * Result of the request operation.
     *
     * <p> Values:
     * {@link #RESULT_SUCCESS}, {@link #RESULT_ERROR}, {@link #RESULT_OK}
     */
    private String result;


    /**
     * Error code describing the reason of error. Often is bundled with user-friendly
     * {@link #errorMessage}.
     *
     * <ul>
     * <li> {@link #ERR_BAD_REQUEST}
     * <li> {@link #ERR_TEMPORARILY_UNAVAILABLE}
     * <li> {@link #ERR_INVALID_PROCESS_ID}
     * <li> {@link #ERR_CAPTCHA_REQUIRED}
     * <li> {@link #ERR_INVALID_CAPTCHA_ID}
     * <li> {@link #ERR_INVALID_CAPTCHA}
     * <li> {@link #LERR_DEFAULT}
     * <li> {@link #LERR_REGISTRATION_V1_AUTH_ERROR}
     * <li> {@link #LERR_REGISTRATION_V1_PASSWORD_REQUIREMENTS_VIOLATED}
     * <li> {@link #LERR_REGISTRATION_V2_INCORRECT_PHONE_NUMBER}
     * <li> {@link #LERR_REGISTRATION_V2_PASSWORD_TOO_SIMPLE}
     * <li> {@link #LERR_PASSWORD_RECOVERY_INCORRECT_SMS_CODE}
     * <li> {@link #LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_EARLY}
     * <li> {@link #LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_MANY_ATTEMPTS}
     * <li> {@link #LERR_PASSWORD_RECOVERY_PASSWORD_REQUIREMENTS_VIOLATED}
     * </ul>
     */
    private int errorCode;

    /**
     * Describes {@link #errorCode} with human-readable explanations.
     */
    private String errorMessage;

    /**
     * Information about the user account. Available when we can identify him.
     */
    private Account account;

    /**
     * Contains an ID of the next process after the successful operation.
     */
    private String processId;

    /**
     * Current state of the process, one of the {@link State} values.
     */
    private String processState;

    /**
     * Suggested phone number for the process where it's applicable.
     */
    private String suggestedPhoneNumber;

    /**
     * Used for the flows where it's applicable
     */
    private int remainingAttempts;

    /**
     * Represents the last error in the process flow
     */
    private Error lastError;

    /**
     * Rejection reason is used to identify the cause of a reject of registration.
     */
    private RejectionReason rejectionReason;

    /**
     * Represents rejection with some flows.
     */
    private int rejectionCode;

    /**
     * This message is used by the server for localization to the user. Can contains information
     * such as rejection cause or  how they can fix registration if rejected.
     */
    private String rejectionDisplayMessage;

    /**
     * This message is used by the server for localization to the user.
     */
    private String rejectionMessage;


    /**
     * Compared case-insensitively by isError, so "ERROR" from the server also counts as an error.
     * RESULT_OK holds "processState", not "ok".
     */
    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_ERROR = "error";
    public static final String RESULT_OK = "processState";


    /**
     * Values of the processState field. Every state constant must also be listed in the State
     * annotation below, or annotated parameters will reject it.
     */
    public static final String STATE_WAIT_FOR_PHONE_NUMBER = "waitForPhoneNumber";
    public static final String STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode";
    public static final String STATE_WAIT_FOR_PASSWORD = "waitForPassword";
    public static final String STATE_CREATING_ACCOUNT = "creatingAccount";
    public static final String STATE_WAIT_FOR_PASSPORT = "waitForPassport";

    /**
     * The PROCESSING states are the ones isProcessing treats as in flight. A new in-flight state
     * has to be added there as well.
     */
    public static final String STATE_PROCESSING_PHONE = "processingPhone";
    public static final String STATE_PROCESSING_SMS_CODE = "processingSmsCode";

    /**
     * The flow goes on the server side and will be completed in further request results.
     */
    public static final String STATE_PROCESSING = "processing";
    /**
     * Terminal states recognised by isTerminated. A process in one of these states takes no
     * further steps.
     */
    public static final String STATE_COMPLETED = "completed";
    public static final String STATE_REJECTED = "rejected";
    public static final String STATE_CANCELLED = "cancelled";


    /**
     * Incorrect request parameters
     */
    public static final int ERR_BAD_REQUEST = 1;
    /**
     * Service is temporarily unavailable. Try again later.
     */
    public static final int ERR_TEMPORARILY_UNAVAILABLE = 2;

    /**
     * The process with the specified process ID was not found or is in a wrong state. A new process
     * should be started.
     */
    public static final int ERR_INVALID_PROCESS_ID = 16;
    /**
     * Captcha is required to process the request (captcha is missed or not valid)
     */
    public static final int ERR_CAPTCHA_REQUIRED = 18;
    /**
     * An invalid captcha ID was specified
     */
    public static final int ERR_INVALID_CAPTCHA_ID = 19;
    /**
     * The captcha code is missed or not valid
     */
    public static final int ERR_INVALID_CAPTCHA = 20;

    /**
     * Could not specify the nature of {@link #errorCode}
     */
    public static final int LERR_DEFAULT = 1;

    /**
     * {@link #errorCode} reports an authorization error
     */
    public static final int LERR_REGISTRATION_V1_AUTH_ERROR = 11;
    /**
     * {@link #errorCode} reports that the password does not meet requirements
     */
    public static final int LERR_REGISTRATION_V1_PASSWORD_REQUIREMENTS_VIOLATED = 10;

    /**
     * {@link #errorCode} reports an error in phone number
     */
    public static final int LERR_REGISTRATION_V2_INCORRECT_PHONE_NUMBER = 10;

    /**
     * {@link #errorCode} reports an easy password
     */
    public static final int LERR_REGISTRATION_V2_PASSWORD_TOO_SIMPLE = 11;

    /**
     * {@link #errorCode} reports an incorrect SMS code
     */
    public static final int LERR_PASSWORD_RECOVERY_INCORRECT_SMS_CODE = 10;
    /**
     * {@link #errorCode} reports a too early resending of SMS
     */
    public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_EARLY = 11;
    /**
     * {@link #errorCode} reports a too many resending SMS requests
     */
    public static final int LERR_PASSWORD_RECOVERY_SMS_RESENDING_TOO_MANY_ATTEMPTS = 12;
    /**
     * {@link #errorCode} reports an incompatible password
     */
    public static final int LERR_PASSWORD_RECOVERY_PASSWORD_REQUIREMENTS_VIOLATED = 13;



    /**
     * Reports an invalid (wrong formed or missed) phone number
     */
    public static final int REJ_INCORRECT_PHONE = 19;
    /**
     * Reports an invalid (wrong formed or missed) email
     */
    public static final int REJ_INCORRECT_EMAIL = 20;
    /**
     * Reports that a process is already expired. The process ID is not used anymore and a new
     * process should be created with the last data the user has been provided.
     */
    public static final int REJ_PROCESS_EXPIRED = 2;


    /**
     * Possible values represent process states.
     */
    @StringDef({STATE_WAIT_FOR_PHONE_NUMBER, STATE_WAIT_FOR_SMS_CODE, STATE_WAIT_FOR_PASSWORD,
            STATE_CREATING_ACCOUNT, STATE_WAIT_FOR_PASSPORT, STATE_PROCESSING_PHONE,
            STATE_PROCESSING_SMS_CODE, STATE_PROCESSING, STATE_COMPLETED, STATE_REJECTED,
            STATE_CANCELLED})
    public @interface State {
    }


    public String getResult() {
        return result;
    }

    /**
     * Only the result field decides this. A nonzero errorCode alongside a non-error result does
     * not make isError true.
     */
    public boolean isError() {
        return RESULT_ERROR.equalsIgnoreCase(result);
    }

    /**
     * @return {@code 0} if no error
     */
    public int getErrorCode() {
        // Legacy codes share numbers with each other and with ERR codes. For example, 10 is both
        // V1 password violated and V2 incorrect phone, and 1 is both ERR_BAD_REQUEST and
        // LERR_DEFAULT. Interpret the code only together with the flow that produced it.
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isRejected() {
        // A rejection is defined by a nonzero code, not by processState being STATE_REJECTED. A
        // rejected state that has code 0 reads as not rejected here.
        return getRejectionCode() != 0;
    }

    /**
     * Rejection reason is used to identify the cause of a reject of registration. Used with some
     * flows.
     * @return {@code 0} if no rejection
     */
    public int getRejectionCode() {
        // The nested rejectionReason wins only for non-error results. On an error result, or when
        // the nested object is absent, the flat rejectionCode field is used. An absent field
        // leaves it at 0, meaning no rejection.
        if (!isError() && rejectionReason != null) {
            return rejectionReason.code;
        } else {
            return rejectionCode;
        }
    }

    /**
     * This message is used by the server for showing to the user. Can contains information such as
     * rejection cause or how they can fix registration if rejected.
     */
    public String getSuggestedRejectionMessage() {
        // This follows the same source choice as getRejectionCode so the code and its message
        // always come from the same object. Within that source the display message is preferred
        // and the plain message is the fallback. The result may be null when both are missing.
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

    public String getProcessId() {
        return processId;
    }

    public String getProcessState() {
        return processState;
    }

    public String getSuggestedPhoneNumber() {
        return suggestedPhoneNumber;
    }

    public int getRemainingAttempts() {
        return remainingAttempts;
    }

    public Error getLastError() {
        return lastError;
    }

    public Account getAccount() {
        return account;
    }


    /**
     * The check uses case-sensitive equals, unlike isError. A null processState yields false here
     * and in isTerminated.
     */
    public boolean isProcessing() {
        return STATE_PROCESSING_PHONE.equals(processState) ||
                STATE_PROCESSING_SMS_CODE.equals(processState) ||
                STATE_PROCESSING.equals(processState);
    }

    /**
     * A state can be neither processing nor terminated, for example one of the waitFor states,
     * which need input from the user.
     */
    public boolean isTerminated() {
        return STATE_COMPLETED.equals(processState)
                || STATE_REJECTED.equals(processState)
                || STATE_CANCELLED.equals(processState);
    }



    public static class RejectionReason implements Serializable {
        @SerializedName("rejectionCode")
        private int code;

        @SerializedName("rejectionDisplayMessage")
        private String displayMessage;

        @SerializedName("rejectionMessage")
        private String message;


        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getDisplayMessage() {
            return displayMessage;
        }
    }

    public static class Account implements Serializable {
        private long id;
        /**
         * The JSON key is phoneNumber, while the accessor is named getPhone.
         */
        @SerializedName("phoneNumber")
        private String phone;
        private String email;


        public long getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

    }

    public static class Error implements Serializable {
        private int errorCode;
        private String errorMessage;


        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

    }

}
