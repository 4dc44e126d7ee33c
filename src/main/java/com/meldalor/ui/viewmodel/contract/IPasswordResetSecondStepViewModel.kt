/*
 * Declares the second password-reset step: a confirmation code is pushed in, and a resend
 * countdown comes back as a stream of ints.
 */
package com.meldalor.ui.viewmodel.contract

import io.reactivex.Observable
import java.io.Serializable

interface IPasswordResetSecondStepViewModel: IProcessStatableViewModel<IPasswordResetSecondStepViewModel.StepTwoBundle> {
    val resendCountDown: Observable<Int>

    fun acceptConfirmationCode(code: String)

    fun startResendCountdown(time: Int)

    data class StepTwoBundle(val confirmationCode: String): Serializable

    /**
     * Tag constant in the same String form that errorsForTag takes.
     */
    companion object {
        const val TAG_CODE_CONFIRMATION = "code_confirmation"
    }
}
