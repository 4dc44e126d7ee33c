package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class BankAccountFragmentFactory(private val params: SplashParams) : FragmentHost {
    /**
     * The params travel in the fragment arguments under "INITIAL_PARAMS", so they survive fragment
     * recreation.
     */
    override fun getFragment(): Fragment {
        return SplashFragment().withArguments(
            "INITIAL_PARAMS" to params
        )
    }
}
