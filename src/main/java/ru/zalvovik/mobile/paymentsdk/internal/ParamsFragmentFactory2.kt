/*
 * Each read of fragment builds a new CardsFragment that carries params under INITIAL_PARAMS.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

internal class ParamsFragmentFactory2(val params: CardsParams) : FragmentHost {
    override val fragment: Fragment get() = CardsFragment().withArguments("INITIAL_PARAMS" to params)
}
