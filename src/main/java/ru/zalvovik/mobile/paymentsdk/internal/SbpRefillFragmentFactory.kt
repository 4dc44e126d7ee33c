package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

/**
 * [FragmentFactory] for [SbpRefillFragment] that passes [sbpRefillParams] as the
 * `"ARG_SBP_REFILL_PARAMS"` argument.
 */
internal class SbpRefillFragmentFactory(
    private val sbpRefillParams: SbpRefillParams,
) : FragmentHost {

    /**
     * The argument key must match the one SbpRefillFragment reads its params with.
     */
    override val fragment: Fragment get() =
        SbpRefillFragment().withArguments("ARG_SBP_REFILL_PARAMS" to sbpRefillParams)
}
