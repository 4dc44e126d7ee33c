/*
 * Models the stages of the deposit-limits screen as a Serializable sealed hierarchy. Each subtype
 * passes one of the tag constants to the base class. Only WaitForCodeViewState carries the phone
 * number, code info, resend requester and canceller that the code screen uses.
 */
package com.meldalor.process.depositlimits.ui.view.data

import com.meldalor.sdk.DepositLimitsHandle
import java.io.Serializable

sealed class DepositLimitsViewState(val tag: String) : Serializable {

    companion object {

        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS = "createProcess"
        const val TAG_WAIT_FOR_CODE = "waitForCode"
        const val TAG_COMPLETED = "completed"
    }

    object InitViewState : DepositLimitsViewState(TAG_INIT)

    object CreateProcessViewState : DepositLimitsViewState(TAG_CREATE_PROCESS)

    /**
     * Because this is a data class, two of these states are equal when all five fields match.
     */
    data class WaitForCodeViewState(
        val phoneNumber: String?,
        val confirmationCodeInfo: DepositLimitsHandle.ProcessState.ConfirmationCodeInfo?,
        val resendRequester: DepositLimitsHandle.ICodeResendRequester,
        val shouldEraseCodeInput: Boolean,
        val canceller: DepositLimitsHandle.ICanceller
    ) : DepositLimitsViewState(TAG_WAIT_FOR_CODE)

    /**
     * Limits can be null, so code that reads Completed has to handle a result without limits.
     */
    class Completed(
        val limits: DepositLimitsHandle.ProcessState.Limits?
    ) : DepositLimitsViewState(TAG_COMPLETED)
}
