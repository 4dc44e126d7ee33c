/*
 * Serializable sealed set of page states, each passing a fixed tag constant to the base.
 * InitViewState and CreateProcessViewState are data-free singletons. WaitForCodeViewState carries
 * the phone, code info, resend requester and erase flag; Completed carries optional limits.
 */
package com.meldalor.process.android.depositlimits.ui.view.data

import com.meldalor.process.depositlimits.DepositLimitsHandle
import java.io.Serializable

sealed class DepositLimitsViewState(val tag: String) : Serializable {

    /* Companion */

    companion object {
        const val TAG_INIT = "init"
        const val TAG_CREATE_PROCESS =  "createProcess"
        const val TAG_WAIT_FOR_CODE = "waitForCode"
        const val TAG_COMPLETED = "completed"
    }

    /* States */

    object InitViewState : DepositLimitsViewState(TAG_INIT)

    object CreateProcessViewState : DepositLimitsViewState(TAG_CREATE_PROCESS)

    /**
     * As a data class, two waiting states are equal only when all four fields are equal.
     */
    data class WaitForCodeViewState(
        val phoneNumber: String?,
        val confirmationCodeInfo: DepositLimitsHandle.ProcessState.ConfirmationCodeInfo?,
        val resendRequester: DepositLimitsHandle.ICodeResendRequester,
        val shouldEraseCodeInput: Boolean
    ) : DepositLimitsViewState(TAG_WAIT_FOR_CODE)

    /**
     * Completed is a plain class, so two instances compare by identity even with equal limits.
     */
    class Completed(
        val limits: DepositLimitsHandle.ProcessState.Limits?
    ) : DepositLimitsViewState(TAG_COMPLETED)
}
