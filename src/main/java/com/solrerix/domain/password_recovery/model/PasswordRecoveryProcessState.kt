/*
 * Describes the steps of one password-recovery process: every state after Initial has a non-null
 * process id, and WaitForSmsCode also carries the SMS code limits.
 */
package com.solrerix.domain.password_recovery.model

/**
 * Subclasses narrow processId to a non-null String; only Initial passes null.
 */
sealed class PasswordRecoveryProcessState(
    open val processId: String?
) {

    object Initial : PasswordRecoveryProcessState(null)

    data class WaitForSmsCode(
        override val processId: String,
        val checkCodeRemainingAttempts: Int,
        val resendSmsInterval: Int,
        val resendSmsRemainingAttempts: Int,
        val codeLength: Int
    ) : PasswordRecoveryProcessState(processId)

    data class WaitForPassword(
        override val processId: String
    ) : PasswordRecoveryProcessState(processId)

    data class Processing(
        override val processId: String
    ) : PasswordRecoveryProcessState(processId)

    data class Completed(
        override val processId: String
    ) : PasswordRecoveryProcessState(processId)
}
