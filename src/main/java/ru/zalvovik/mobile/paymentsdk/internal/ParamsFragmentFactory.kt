/*
 * Two FragmentHost implementations that each build a fragment from their stored params. Every read
 * of fragment creates a new instance instead of returning a cached one.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class ParamsFragmentFactory(
    private val params: MobileParams
) : FragmentHost {

    override val fragment: Fragment
        get() = MobileFragment.newInstance(params)
}

internal class SbpRefillSelectPocketFragmentFactory(private val params: SbpRefillSelectPocketParams) : FragmentHost {
    override val fragment: Fragment get() = SbpRefillSelectPocketFragment().withArguments("ARG_PARAMS" to params)
}
