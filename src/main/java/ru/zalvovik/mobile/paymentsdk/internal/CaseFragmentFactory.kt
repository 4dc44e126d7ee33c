package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

/**
 * The legal info screen for one case; the case travels in the arguments under ARG_CASE_PARAMS.
 */
internal class CaseFragmentFactory(private val params: PaymentStatus) : FragmentHost {
    override val fragment: Fragment
        get() = LegalInfoFragment().withArguments(LegalInfoFragment.ARG_CASE_PARAMS to params)
}
