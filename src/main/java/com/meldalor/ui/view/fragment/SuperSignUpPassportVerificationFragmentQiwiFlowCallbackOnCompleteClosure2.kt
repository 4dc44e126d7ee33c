/*
 * Second completion handler for the same flow: it also marks verification as Ok, but then returns
 * to the default page instead of opening payment facilities.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO

internal class SuperSignUpPassportVerificationFragmentQiwiFlowCallbackOnCompleteClosure2(
    private val callback: SuperSignUpPassportVerificationFragment.QiwiFlowCallback
) : () -> Unit {

    override fun invoke() {
        val fragment = callback.fragment
        fragment.viewModel.updateUserVerification(VerificationStatusDTO.Ok())
        fragment.navigatorView.showDefaultPage()
    }
}
