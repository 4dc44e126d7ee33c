/*
 * Works like the card flow's passport sender but builds the SendPassport from this flow's own
 * model package: it shows loading, then asks the StateCallback for the next step with the bundle's
 * details and timestamp.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.verification.model.verification_qiwi.SendPassport
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel

internal class SuperSignUpPassportVerificationFragmentQiwiFlowCallbackSendPassportClosure(
    private val callback: SuperSignUpPassportVerificationFragment.QiwiFlowCallback,
    private val stateCallback: StateCallback<SendPassport>
) : (IPassportDetailsViewModel.Bundle) -> Unit {

    override fun invoke(budnle: IPassportDetailsViewModel.Bundle) {
        callback.fragment.showLoading()
        stateCallback.requestNext(SendPassport(budnle.passportDetails, budnle.timestamp))
    }
}
