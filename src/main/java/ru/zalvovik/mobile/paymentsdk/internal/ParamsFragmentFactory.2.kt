package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class ParamsFragmentFactory(private val params: SbpRefillSelectPocketParams) : FragmentHost {
    /**
     * Fragment reads its params from the "ARG_PARAMS" argument, so the key must match there.
     */
    override fun getFragment(): Fragment = SbpRefillSelectPocketFragment().withArguments("ARG_PARAMS" to params)
}
