/*
 * No-argument callback that shows the captcha on the step-one fragment given to it.
 */
package com.meldalor.ui.view.fragment

/**
 * Отображает капчу на [SignUpCardStepOneFragment].
 */
internal class CardSignUpFragmentCreateProcessWithCaptchaClosure1x2(private val stepOneFragment: SignUpCardStepOneFragment) : () -> Unit {

    override fun invoke() {
        stepOneFragment.showCaptcha()
    }
}
