/*
 * Handles a submitted step-two bundle: shows a loading indicator, logs the screen event on a
 * background thread, and asks the registration process to advance with a SendPhoneNumber request.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.MemberCardRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_membercard.SendPhoneNumber
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepTwoViewModel
import com.meldalor.utils.replacePhoneNumberSpecials
import org.jetbrains.anko.doAsync

/**
 * Обработчик данных с [SignUpCardStepTwoFragment].
 * Передает данные в процесс регистрацию.
 */
internal class CardSignUpFragmentSendPhoneNumberInlinedApplyLambda1(
        private val stepTwoFragment: SignUpCardStepTwoFragment,
        private val fragment: CardSignUpFragment,
        private val stateCallback: StateCallback<SendPhoneNumber>,
        private val canceler: MemberCardRegistrationHandle.ICanceller) : (ISignUpCardStepTwoViewModel.Bundle) -> Unit {

    override fun invoke(bundle: ISignUpCardStepTwoViewModel.Bundle) {
        fragment.showProgressLoading()

        // Logging runs through Anko doAsync, so the request below does not wait for it.
        stepTwoFragment.doAsync { fragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_card_screen_3")) }

        // The request carries the string returned by replacePhoneNumberSpecials, not the raw phone
        // text from the bundle.
        stateCallback.requestNext(
                SendPhoneNumber(replacePhoneNumberSpecials(bundle.phoneNumber)))
    }
}
