package com.meldalor.ui.viewmodel.contract

import java.io.Serializable

/**
 * The password step of the sign up.
 */
interface ISignUpCardStepFourViewModel : IProcessStatableViewModel<ISignUpCardStepFourViewModel.Bundle> {

    data class Bundle(val password: String, val passwordConfirmation: String) : Serializable

    fun acceptPassword(password: String)

    fun acceptPasswordConfirmation(passwordConfirmation: String)
}
