package com.meldalor.ui.viewmodel.contract

import com.meldalor.ui.viewmodel.impl.IVerificationViewModel

/**
 * The passport step of the full sign up, which goes on with the verification process that the
 * sign up started.
 */
interface ISuperSignUpPassportDetailsViewModel : IPassportDetailsViewModel, IVerificationViewModel {

    fun startNewProcess()

    fun continueProcess()
}
