/*
 * Serializable base for a process state reply, in which the result string classifies the reply as
 * error or success. Error fields and rejection reasons turn into UI messages and Error values, and
 * subclasses define whether the process is still running or has ended. Equality and hashing look
 * only at errorCode, rejectionCode, processState and lastError.
 */
package com.meldalor.process.commons.domain

import java.io.Serializable

abstract class AbstractProcessState : Serializable {

    companion object {
        const val RESULT_OK = "processState"
        const val RESULT_SUCCESS = "success"
        const val RESULT_ERROR = "error"
    }

    var errorCode = 0
        private set
    var errorMessage: String? = null
        private set
    var errorDisplayMessage: String? = null
        private set

    var processId: String? = null
    /**
     * Compares case-insensitively, so "ERROR" counts, and a null result is neither error nor
     * success.
     */
    val isError: Boolean
        get() = RESULT_ERROR.equals(result, ignoreCase = true)
    val isSuccess: Boolean
        get() = RESULT_SUCCESS.equals(result, ignoreCase = true)

    var processState: String? = null

    abstract val isProcessing: Boolean
    abstract val isTerminated: Boolean

    var result: String? = null
    var lastError: Error? = null
    private var rejectionReason: RejectionReason? = null
    /**
     * Is 0 whenever no rejection reason is set.
     */
    val rejectionCode: Int
        get() = rejectionReason?.rejectionCode ?: 0
    private var rejectionMessage: String? = null
    private var rejectionDisplayMessage: String? = null

    /**
     * Both branches of the helper give the reason's code, or 0 without a reason, so this is true
     * only when a reason carries a nonzero code.
     */
    fun isRejected() = rejectionCodeOrRejectionReasonCode != 0

    /**
     * A blank display text falls back to the raw message: display "  " with message "Timeout"
     * gives "Timeout".
     */
    fun retrieveUiErrorMessage() =
        if (errorDisplayMessage.isNullOrBlank()) errorMessage else errorDisplayMessage

    /**
     * Builds a new Error from the current fields only while isError holds, and otherwise returns
     * null.
     */
    fun getTerminalError() =
        if (isError) {
            Error(errorCode, errorMessage, retrieveUiErrorMessage())
        } else {
            null
        }

    /**
     * With an error or no reason, this uses the state's own rejection texts; otherwise it uses the
     * reason's display text, then the reason's raw message.
     */
    val suggestedRejectionMessage: String? get() =
        if (isError || rejectionReason == null) {
            rejectionDisplayMessage ?: rejectionMessage
        } else {
            rejectionReason?.rejectionDisplayMessage ?: rejectionReason?.rejectionMessage
        }

    private val rejectionCodeOrRejectionReasonCode: Int
        get() =
            if (isError) {
                rejectionCode
            } else {
                rejectionReason?.rejectionCode ?: rejectionCode
            }

    /**
     * States that differ only in result, processId or message texts compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is AbstractProcessState && errorCode == other.errorCode &&
                rejectionCode == other.rejectionCode &&
                processState == other.processState &&
                lastError == other.lastError
    }

    override fun hashCode(): Int {
        var result = errorCode
        result = 31 * result + (processState?.hashCode() ?: 0)
        result = 31 * result + (lastError?.hashCode() ?: 0)
        result = 31 * result + rejectionCode
        return result
    }

    override fun toString(): String {
        return "class=" + javaClass.simpleName + "; " +
                "processState=" + processState
    }

    class Error(
        val errorCode: Int,
        val errorMessage: String?,
        val errorDisplayMessage: String?
    ) : Serializable {

        fun retrieveUiErrorMessage() =
            if (errorDisplayMessage.isNullOrBlank()) errorMessage else errorDisplayMessage

        /**
         * Two errors with the same code are equal even when their messages differ.
         */
        override fun equals(other: Any?) =
            this === other || other is Error && errorCode == other.errorCode

        override fun hashCode(): Int {
            return errorCode
        }
    }

    class RejectionReason(
        val rejectionCode: Int,
        val rejectionMessage: String?,
        val rejectionDisplayMessage: String?
    ) : Serializable {
        /**
         * Equality depends on the code alone, in line with hashCode.
         */
        override fun equals(other: Any?) =
            this === other || other is RejectionReason && rejectionCode == other.rejectionCode

        override fun hashCode(): Int {
            return rejectionCode
        }
    }
}
