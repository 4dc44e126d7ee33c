package com.meldalor.core.session.api.domain.data.authprocess

/**
 * States of an authentication process.
 */
sealed class AuthProcess {

    /**
     * @property clientID        Identifier of authorized user
     * @property fsid            User Session ID
     * @property processID       Authentication process identifier
     * @property loginIdent      Login (email, phone, account ID) specified by user on the login step
     * @property loginMethod     User authorization method (email, phone or account ID)
     */
    data class Completed(
        val clientID: Long,
        val fsid: String,
        val processID: String,
        val loginIdent: String,
        val loginMethod: LoginMethod?
    ) : AuthProcess()

    /**
     * @property processID       Authentication process identifier
     */
    data class Processing(
        val processID: String
    ) : AuthProcess()

    /**
     * @property processID       Authentication process identifier
     */
    data class WaitingCaptcha(
        val processID: String
    ) : AuthProcess()

    /**
     * @property processID          Authentication process identifier
     * @property allowedAuthMethods Second Factor authentication methods
     */
    data class Waiting2FAMethod(
        val processID: String,
        val allowedAuthMethods: List<AllowedAuthMethod>
    ) : AuthProcess()

    /**
     * @property processID                       Authentication process identifier
     * @property authMethod                      Second Factor authentication method
     * @property authContact                     'Contact' (phone, email, account ID) through which confirmation code was sent
     * @property checkCodeRemainingAttemptsCount Number of remaining attempts of confirmation code submission
     * @property resendCodeRemainingAttemptsCount Number of remaining attempts of second factor confirmation code resending
     * @property codeSentTime                    The time when the previous confirmation code was sent
     * @property resendIntervalInMillis          The interval before next code resending is allowed (in milliseconds)
     * @property codeLength                      The length of confirmation code
     */
    data class Waiting2FACode(
        val processID: String,
        val authMethod: AuthMethod?,
        val authContact: String?,
        val checkCodeRemainingAttemptsCount: Int,
        val resendCodeRemainingAttemptsCount: Int,
        val codeSentTime: Long,
        val resendIntervalInMillis: Long?,
        val codeLength: Int = DEFAULT_AUTH_CODE_LENGTH
    ) : AuthProcess()

    /**
     * @property processID       Authentication process identifier
     */
    data class WaitingAcceptRules(
        val processID: String
    ) : AuthProcess()

    /**
     * @property processID           Authentication process identifier
     * @property rejectionCode       Rejection code
     * @property rejectionMessage    Rejection message
     */
    data class Rejected(
        val processID: String,
        val loginIdent: String?,
        val rejectionCode: Int,
        val rejectionMessage: String?,
        val rejectionDisplayMessage: String?,
        val rejectionComment: String?
    ) : AuthProcess() {

        /**
         * Known values of rejectionCode that callers can compare against. Any other code still
         * builds a Rejected; only these four have names here, and the numbers themselves carry no
         * meaning in this class.
         */
        companion object {
            const val REJECTION_CODE_ACCOUNT_BLOCKED = 12
            const val REJECTION_CODE_SELF_EXCLUSION = 15
            const val REJECTION_CODE_TIME_LIMIT = 16
            /**
             * Unlike the three constants above, this name has no REJECTION_CODE_ prefix, yet it is
             * compared against the same rejectionCode field.
             */
            const val AVAILABILITY_PERIODS_BLOCK = 17
        }
    }

    /**
     * @property processID    Authentication process identifier
     */
    data class Cancelled(
        val processID: String
    ) : AuthProcess()

    /**
     * Fallback object for unrecognized data.
     */
    object Unknown : AuthProcess()

    /**
     * Shared by all states, so Waiting2FACode can use it as a default without naming the outer
     * class.
     */
    companion object {
        /**
         * Used when the server gives no code length, so a Waiting2FACode built without codeLength
         * expects a four-character code. Changing this value changes every such state at once.
         */
        const val DEFAULT_AUTH_CODE_LENGTH = 4
    }
}
