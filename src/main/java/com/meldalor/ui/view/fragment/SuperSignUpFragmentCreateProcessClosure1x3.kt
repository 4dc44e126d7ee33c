/*
 * Callback with no arguments that hides the captcha on the step-one fragment.
 */
package com.meldalor.ui.view.fragment

internal class SuperSignUpFragmentCreateProcessClosure1x3(
    private val fragment: SuperSignUpStepOneFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.hideCaptcha()
    }
}
