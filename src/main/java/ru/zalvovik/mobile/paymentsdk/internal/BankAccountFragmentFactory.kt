/*
 * Each read of fragment builds a new SplashBottomSheetFragment carrying the given params under
 * "INITIAL_PARAMS".
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class BankAccountFragmentFactory(private val params: SplashParams) : FragmentHost {
    override val fragment: Fragment get() {
        return SplashBottomSheetFragment().withArguments(
            "INITIAL_PARAMS" to params
        )
    }
}
