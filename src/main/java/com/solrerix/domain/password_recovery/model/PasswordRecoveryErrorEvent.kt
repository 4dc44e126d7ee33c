/*
 * Models password-recovery failures as a closed set of three cases, each carrying a numeric code
 * and text. The companion holds named constants for the known code values.
 */
package com.solrerix.domain.password_recovery.model

sealed class PasswordRecoveryErrorEvent {

    companion object {

        const val ERROR_CODE_INVALID_COMMAND = 1
        const val ERROR_CODE_INVALID_OBJECT_ID = 16
        const val ERROR_CODE_WRONG_CODE = 10
        const val ERROR_CODE_RESEND_SMS_TIME_NOT_EXPIRED = 11
        const val ERROR_CODE_RESEND_ATTEMPTS_EXCEEDED = 12
        const val ERROR_CODE_PASSWORD_REQUIREMENTS_VIOLATED = 13
        const val ERROR_CODE_PASSWORD_MATCH_CURRENT = 14
        const val ERROR_CODE_INVALID_CAPTCHA = 19

        /**
         * Rejection codes reuse numbers from the error codes above (1, 10, 11 and 12 appear in
         * both), so read a code only together with the case that carried it.
         */
        const val REJECTION_CODE_INTERNAL_ERROR = 1
        const val REJECTION_CODE_PROCESS_TIMEOUT = 2
        const val REJECTION_CODE_PREVIOUS_PROCESS_NOT_FINISHED = 4
        const val REJECTION_CODE_WRONG_CODE_ATTEMPTS_EXCEEDED = 11
        const val REJECTION_CODE_RESTORE_ATTEMPTS_EXCEEDED = 12
        const val REJECTION_CODE_CLIENT_NOT_FOUND = 10
    }

    data class Rejected(
        val rejectionCode: Int,
        val rejectionReason: String
    ) : PasswordRecoveryErrorEvent()

    data class ProcessError(
        val errorCode: Int,
        val errorMessage: String,
        val additionalInfo: String? = null
    ) : PasswordRecoveryErrorEvent()

    /**
     * Unlike the other cases, the code here may be null, so a failure can carry a message alone.
     */
    data class CommonError(
        val errorCode: Int?,
        val errorMessage: String
    ) : PasswordRecoveryErrorEvent()
}
