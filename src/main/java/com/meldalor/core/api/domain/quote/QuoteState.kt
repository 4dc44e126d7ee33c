/*
 * Holds one quote's UI state as an immutable value: whether it is selected, in the cart or
 * fast-bet enabled, its combo quote ID sets keyed by string, optional combo parts, independent
 * bundles by key, and its values.
 */
package com.meldalor.core.api.domain.quote

import com.meldalor.core.api.domain.ComboParts
import com.meldalor.core.api.domain.IndependentQuotesBundle
import com.meldalor.core.api.domain.QuoteValues

data class QuoteState(
    val isSelected: Boolean,
    val isInCart: Boolean,
    val isFastBetEnabled: Boolean,
    val comboQuoteIDs: Map<String, Set<Int>>,
    val comboParts: ComboParts?,
    val independentQuoteBundles: Map<String, IndependentQuotesBundle>,
    val values: QuoteValues
) {

    companion object {
        /**
         * The starting state has nothing selected or in the cart, no combos or bundles, and all
         * three values null.
         */
        fun default(): QuoteState {
            return QuoteState(
                isSelected = false,
                isInCart = false,
                isFastBetEnabled = false,
                comboQuoteIDs = emptyMap(),
                comboParts = null,
                independentQuoteBundles = emptyMap(),
                values = QuoteValues(null, null, null)
            )
        }
    }
}
