/*
 * Declares the third password-reset step: the password and its confirmation are pushed in
 * separately, each gets its own error stream, and the bundle keeps only the password.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.Observable
import java.io.Serializable

interface IPasswordResetThirdStepViewModel: IProcessStatableViewModel<IPasswordResetThirdStepViewModel.StepThreeBundle> {
    val passwordErrors: Observable<List<ViewErrorVO>>

    val passwordConfirmationErrors: Observable<List<ViewErrorVO>>

    fun acceptPassword(password: String)

    fun acceptPasswordConfirmation(passwordConfirmation: String)

    data class StepThreeBundle(val password: String): Serializable
}
