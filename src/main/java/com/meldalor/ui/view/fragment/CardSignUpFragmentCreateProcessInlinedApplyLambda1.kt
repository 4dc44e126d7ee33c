/*
 * Handles a submitted step-one bundle: shows a loading indicator, logs the screen event on a
 * background thread, stores the card number on the parent fragment, and asks the registration
 * process to advance with a CreateProcess request built from the bundle.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.registration.model.reg_membercard.CreateProcess
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepOneViewModel
import org.jetbrains.anko.doAsync

/**
 * Обработчик данных с [SignUpCardStepOneFragment].
 * Передает данные в процесс регистрацию.
 */
internal class CardSignUpFragmentCreateProcessInlinedApplyLambda1(
        private val stepOneFragment: SignUpCardStepOneFragment,
        private val fragment: CardSignUpFragment,
        private val stateCallback: StateCallback<CreateProcess>) : (ISignUpCardStepOneViewModel.Bundle) -> Unit {

    override fun invoke(bundle: ISignUpCardStepOneViewModel.Bundle) {
        fragment.showProgressLoading()

        stepOneFragment.doAsync {
            fragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_card_screen_2"))
        }

        // Kept on the parent fragment so the later password step can put it into ExtendedClientVO.
        fragment.meldalorCardID = bundle.cardNumber
        stateCallback.requestNext(CreateProcess(bundle.cardNumber, bundle.passport, bundle.birthDate, null))
    }
}
