/*
 * Builds a new YmFragment on each read of fragment, with params stored in its arguments under
 * "INITIAL_PARAMS".
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal class PaymentFragmentFactory(internal val params: YmParams) : FragmentHost {

    override val fragment: Fragment get() {
        val ym = YmFragment()
        ym.arguments = bundleOf("INITIAL_PARAMS" to params)
        return ym
    }
}
