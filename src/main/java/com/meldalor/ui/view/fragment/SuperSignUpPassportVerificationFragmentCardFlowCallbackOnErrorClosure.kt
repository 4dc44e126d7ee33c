/*
 * On a card flow error, it only returns the fragment to its default page and leaves the
 * verification status unchanged.
 */
package com.meldalor.ui.view.fragment

internal class SuperSignUpPassportVerificationFragmentCardFlowCallbackOnErrorClosure(
    private val callback: SuperSignUpPassportVerificationFragment.CardFlowCallback
) : () -> Unit {

    override fun invoke() {
        callback.fragment.navigatorView.showDefaultPage()
    }
}
