/*
 * On an error in this flow, it only returns the fragment to its default page and leaves the
 * verification status untouched.
 */
package com.meldalor.ui.view.fragment

internal class SuperSignUpPassportVerificationFragmentQiwiFlowCallbackOnErrorClosure(
    private val callback: SuperSignUpPassportVerificationFragment.QiwiFlowCallback
) : () -> Unit {

    override fun invoke() {
        callback.fragment.navigatorView.showDefaultPage()
    }
}
