/*
 * Wraps a step-one fragment as a no-argument function whose invocation shows that fragment's
 * captcha.
 */
package com.meldalor.ui.view.fragment

internal class QiwiSignUpFragmentCreateProcessWithCaptchaClosure1x2(
            private val stepFragment: SignUpQiwiStepOneFragment)
    : () -> Unit {

    override fun invoke() = stepFragment.showCaptcha()
}
