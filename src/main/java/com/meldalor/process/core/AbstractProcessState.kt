/*
 * Holds the serializable status of a process: a result string, error fields, a rejection code with
 * messages, and the latest Error. The isError, isSuccess and isRejected flags are worked out from
 * these fields on each read, while subclasses supply isProcessing and isTerminated. Equality and
 * hashing look only at the codes, processState and lastError.
 */
package com.meldalor.process.core

import java.io.Serializable

abstract class AbstractProcessState : Serializable {

    class Error(val errorCode: Int, val errorMessage: String?, val errorDisplayMessage: String?) :
        Serializable {
        fun retrieveUiErrorMessage(): String? {
            if (errorDisplayMessage.isNullOrBlank()) {
                return errorMessage
            }
            return errorDisplayMessage
        }

        /**
         * Equality and hash use only errorCode, so two Errors with code 7 but different messages
         * are equal.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Error && errorCode == other.errorCode
        override fun hashCode(): Int = errorCode
    }

    class RejectionReason(
        val rejectionCode: Int,
        val rejectionMessage: String?,
        val rejectionDisplayMessage: String?
    ) : Serializable {
        /**
         * As with Error, only rejectionCode counts for equality and hashing.
         */
        override fun equals(other: Any?): Boolean = this === other || other is RejectionReason && rejectionCode == other.rejectionCode
        override fun hashCode(): Int = rejectionCode
    }

    companion object {
        const val RESULT_OK = "processState"
        const val RESULT_SUCCESS = "success"
        const val RESULT_ERROR = "error"
    }

    var processId: String? = null
    var errorCode = 0
    private set
    var errorMessage: String? = null
    private set
    var errorDisplayMessage: String? = null
    private set
    var processState: String? = null
    var result: String? = null
    var lastError: Error? = null

    /**
     * Case-insensitive match against "error"; a null result yields false here and in isSuccess.
     */
    val isError: Boolean
        get() = RESULT_ERROR.equals(result, ignoreCase = true)

    abstract val isProcessing: Boolean

    abstract val isTerminated: Boolean

    val isSuccess: Boolean
        get() = RESULT_SUCCESS.equals(result, ignoreCase = true)

    /**
     * True for any nonzero code, picked as in rejectionCodeOrRejectionReasonCode.
     */
    val isRejected: Boolean
        get() = rejectionCodeOrRejectionReasonCode != 0

    /**
     * The display message wins unless it is null or blank; e.g. display "  " and message "Timeout"
     * give "Timeout".
     */
    fun retrieveUiErrorMessage(): String? {
        if (errorDisplayMessage.isNullOrBlank()) {
            return errorMessage
        }
        return errorDisplayMessage
    }

    fun getTerminalError(): Error? {
        if (isError) {
            // The Error's display slot carries the resolved UI message, not the raw
            // errorDisplayMessage.
            return Error(errorCode, errorMessage, retrieveUiErrorMessage())
        }
        return null
    }

    var rejectionCode = 0

    private var rejectionMessage: String? = null

    private var rejectionDisplayMessage: String? = null

    private var rejectionReason: RejectionReason? = null

    val suggestedRejectionMessage: String?
        get() {
            // A set rejectionReason overrides the own fields only while not in error; unlike
            // retrieveUiErrorMessage, an empty display message is still chosen because only null
            // falls back.
            if (!isError && rejectionReason != null) {
                return if (rejectionReason!!.rejectionDisplayMessage == null) rejectionReason!!.rejectionMessage else rejectionReason!!.rejectionDisplayMessage
            }
            return rejectionDisplayMessage ?: rejectionMessage
        }

    private val rejectionCodeOrRejectionReasonCode: Int
            get() = if (!isError && rejectionReason != null) {
                rejectionReason!!.rejectionCode
            } else rejectionCode

    override fun toString(): String {
        return "class=" + javaClass.simpleName + "; processState=" + processState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractProcessState) return false

        // processId, result and the messages are ignored; hashCode mixes the same four fields.
        return errorCode == other.errorCode &&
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
}
