/*
 * Supplies a new QiwiFragment on each read of fragment, passing the payment pockets in its
 * arguments under INITIAL_PARAMS.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal class AccountFragmentFactory(
    val params: PaymentPockets,
) : FragmentHost {

    override val fragment: Fragment get() {
        return QiwiFragment().apply {
            arguments = bundleOf("INITIAL_PARAMS" to params)
        }
    }

}
