/*
 * On rejection in this flow, it resets the verification status to having no process, then returns
 * the fragment to its default page.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.VerificationStatusDTO

internal class SuperSignUpPassportVerificationFragmentQiwiFlowCallbackOnRejectedClosure(
    private val callback: SuperSignUpPassportVerificationFragment.QiwiFlowCallback
) : () -> Unit {

    override fun invoke() {
        val fragment = callback.fragment
        fragment.viewModel.updateUserVerification(VerificationStatusDTO.HasNoProcess())
        fragment.navigatorView.showDefaultPage()
    }
}
