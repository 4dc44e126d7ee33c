/*
 * On completion of this flow, it marks the user's verification as Ok, navigates back once, then
 * opens the payment facilities with this verification given as their origin.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO

internal class SuperSignUpPassportVerificationFragmentQiwiFlowCallbackOnCompleteClosure(
    private val callback: SuperSignUpPassportVerificationFragment.QiwiFlowCallback
) : () -> Unit {

    override fun invoke() {
        val fragment = callback.fragment
        fragment.viewModel.updateUserVerification(VerificationStatusDTO.Ok())
        fragment.navigatorView.goBack()
        fragment.navigatorView.showPaymentFacilities(PaymentFormFragment.Companion.From.QiwiVerification)
    }
}
