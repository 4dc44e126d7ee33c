/*
 * Supplies a new StatusFragment on every read of fragment, carrying params under the
 * "INITIAL_PARAMS" argument key.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

internal class ErrorEffect(private val params: StatusParams) : FragmentHost {

    override val fragment: Fragment
        get() = StatusFragment().apply {
            arguments = bundleOf(
                "INITIAL_PARAMS" to params,
            )
        }
}
