/*
 * Holds a password recovery reply with every field nullable and defaulting to null. isSuccess
 * checks the inherited result against two constants, and isCompleted checks processState, both
 * ignoring case. Nested DTOs carry error and rejection codes and messages.
 */
package com.solrerix.data.password_recovery.impl.queries.response

import com.meldalor.core.session.api.network.response.BaseResponse

data class PasswordRecoveryProcessResponse(
    val processId: String? = null,
    val processState: String? = null,
    val checkCodeRemainingAttempts: Int? = null,
    val resendSmsInterval: Int? = null,
    val resendSmsRemainingAttempts: Int? = null,
    val codeLength: Int? = null,
    val lastError: LastErrorDTO? = null,
    val rejectionReason: RejectionReasonDTO? = null
) : BaseResponse() {

    /**
     * A result of "success" or "processState" passes, in any letter case; RESULT_ERROR and every
     * other value fail.
     */
    override fun isSuccess(): Boolean = RESULT_SUCCESS.equals(result, true) ||
        RESULT_IN_PROCESS.equals(result, true)

    /**
     * Only "completed" in any case is true; null and other states such as "rejected" give false.
     */
    val isCompleted: Boolean
        get() = STATE_COMPLETED.equals(processState, true)

    companion object {
        const val RESULT_SUCCESS = "success"
        const val RESULT_ERROR = "error"
        const val RESULT_IN_PROCESS = "processState"

        const val STATE_PROCESSING = "processing"
        const val STATE_WAIT_FOR_SMS_CODE = "waitForSmsCode"
        const val STATE_WAIT_FOR_PASSWORD = "waitForPassword"
        const val STATE_REJECTED = "rejected"
        const val STATE_CANCELLED = "cancelled"
        const val STATE_COMPLETED = "completed"
    }

    data class RejectionReasonDTO(
        val rejectionCode: Int? = null,
        val rejectionMessage: String? = null,
        val rejectionDisplayMessage: String? = null
    )

    data class LastErrorDTO(
        val errorCode: Int? = null,
        val errorMessage: String? = null,
        val errorDisplayMessage: String? = null
    )
}
