/*
 * No-argument callback that hides the captcha on the step-one fragment given to it.
 */
package com.meldalor.ui.view.fragment

/**
 * Скрывает капчу на [SignUpCardStepOneFragment].
 */
internal class CardSignUpFragmentCreateProcessClosure1x2(private val stepOneFragment: SignUpCardStepOneFragment) : () -> Unit {

    override fun invoke() {
        stepOneFragment.hideCaptcha()
    }
}
