/*
 * Each read of fragment builds a new SmsCodeFragment with params under INITIAL_PARAMS.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class SplashScreenFactory(val params: SmsCodeParams) : FragmentHost {
    override val fragment: Fragment
        get() = SmsCodeFragment().withArguments("INITIAL_PARAMS" to params)
}
