/*
 * Callback with no arguments that first reveals the captcha on the step-one fragment and then asks
 * the sign-up fragment to load a captcha through the held fetcher, targeting that same step-one
 * fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.callback.StateCallback

internal class SuperSignUpFragmentCreateProcessWithCaptchaInlinedApplyLambda2(
    private val fragment: SuperSignUpStepOneFragment,
    private val signUpFragment: SuperSignUpFragment,
    private val stateCallback: StateCallback<*>,
    private val fetcher: AbstractProcessHandle.CaptchaFetcher,
) : () -> Unit {
    override fun invoke() {
        fragment.showCaptcha()
        // The cast throws ClassCastException if the step-one fragment is not a
        // BaseCaptchaProcessInnerFragment.
        signUpFragment.loadCaptcha(fetcher, fragment as BaseCaptchaProcessInnerFragment<*, *>)
    }
}
