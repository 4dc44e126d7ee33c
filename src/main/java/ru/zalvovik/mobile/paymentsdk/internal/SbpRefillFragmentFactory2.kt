/*
 * Builds a new SignUpFragment on every read of fragment and puts the params in its arguments under
 * INITIAL_PARAMS.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal class SbpRefillFragmentFactory2(private val params: SignUpParams) : FragmentHost {
    override val fragment: Fragment get() {
        return SignUpFragment().apply {
            arguments = bundleOf("INITIAL_PARAMS" to params)
        }
    }

}
