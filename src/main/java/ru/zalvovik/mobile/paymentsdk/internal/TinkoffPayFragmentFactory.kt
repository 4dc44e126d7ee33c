/*
 * Builds a new TinkoffPayFragment on every access, carrying the params under
 * ARG_TINKOFF_PAY_PARAMS.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class TinkoffPayFragmentFactory(
    private val tinkoffPayParams: TinkoffPayParams
) : FragmentHost {

    override val fragment: Fragment get() {
        return TinkoffPayFragment().withArguments("ARG_TINKOFF_PAY_PARAMS" to tinkoffPayParams)
    }
}
