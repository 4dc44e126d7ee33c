/*
 * Each read of fragment builds a new SignInFragment2 with the params stored in its arguments under
 * the INITIAL_PARAMS key.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal class TransferInfoFragmentFactory(
    val params: SignInParams,
) : FragmentHost {

    override val fragment: Fragment get() = SignInFragment2().apply {
        arguments = bundleOf("INITIAL_PARAMS" to params)
    }

}
