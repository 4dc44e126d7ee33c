package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class ParamsFragmentFactory(
    private val params: MobileParams
) : FragmentHost {

    /**
     * Each read builds a new fragment instance from the same params.
     */
    override val fragment: Fragment
        get() = MobileFragment.newInstance(params)
}
