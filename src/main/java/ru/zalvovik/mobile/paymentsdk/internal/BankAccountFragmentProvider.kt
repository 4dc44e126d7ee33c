/*
 * Supplies a new BankAccountFragment on every read of fragment, carrying params under the
 * "INITIAL_PARAMS" argument key.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal class BankAccountFragmentProvider(private val params: BankAccountParams) : FragmentHost {

    override val fragment: Fragment
        get() = BankAccountFragment().apply {
            arguments = bundleOf(
                "INITIAL_PARAMS" to params,
            )
        }
}
