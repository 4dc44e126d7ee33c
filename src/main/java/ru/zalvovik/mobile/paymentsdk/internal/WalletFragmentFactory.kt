/*
 * Builds a new WalletFragment on every read of fragment, with the scenario params stored under
 * INITIAL_PARAMS in its arguments.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal class WalletFragmentFactory(
    private val params: PocketScenario
) : FragmentHost {
    override val fragment: Fragment get() {
        val fragment = WalletFragment()
        fragment.arguments = bundleOf("INITIAL_PARAMS" to params)
        return fragment
    }

}
