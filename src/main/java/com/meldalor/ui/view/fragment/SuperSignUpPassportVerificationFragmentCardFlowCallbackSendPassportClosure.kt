/*
 * Hands passport details entered in the card flow to the StateCallback: it shows the fragment's
 * loading indicator, then requests the next step with a card-verification SendPassport built from
 * the bundle's details and timestamp.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.verification.model.card_verification.SendPassport
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel

internal class SuperSignUpPassportVerificationFragmentCardFlowCallbackSendPassportClosure(
    private val callback: SuperSignUpPassportVerificationFragment.CardFlowCallback,
    private val stateCallback: StateCallback<SendPassport>
) : (IPassportDetailsViewModel.Bundle) -> Unit {

    override fun invoke(budnle: IPassportDetailsViewModel.Bundle) {
        callback.fragment.showLoading()
        stateCallback.requestNext(SendPassport(budnle.passportDetails, budnle.timestamp))
    }
}
