/*
 * Creates a BankAccountInfoFragment whose arguments carry the given params under the
 * INITIAL_PARAMS key.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal class ParamsFragmentFactory6(private val params: BankAccountInfoParams) : FragmentHost {
    /**
     * A new fragment instance is built on every read.
     */
    override val fragment: Fragment get() {
        return BankAccountInfoFragment().apply {
            arguments = bundleOf("INITIAL_PARAMS" to this@ParamsFragmentFactory6.params)
        }
    }
}
