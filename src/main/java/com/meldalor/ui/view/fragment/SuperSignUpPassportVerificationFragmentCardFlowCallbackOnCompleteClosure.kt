/*
 * Runs when the card flow completes: it marks the user as waiting for verification under the
 * fragment's process id, then sends the fragment back to its default page.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO

internal class SuperSignUpPassportVerificationFragmentCardFlowCallbackOnCompleteClosure(
    private val callback: SuperSignUpPassportVerificationFragment.CardFlowCallback
) : () -> Unit {

    override fun invoke() {
        val fragment = callback.fragment
        fragment.viewModel.updateUserVerification(VerificationStatusDTO.WaitsForVerification(
            fragment.processId
        ))
        fragment.navigatorView.showDefaultPage()
    }
}
