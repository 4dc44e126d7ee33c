/*
 * Quote tap callback that passes the tapped Quote unchanged to the fragment's onQuoteClicked.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.core.sportbook.api.quote.domain.Quote

internal class QuoteClickHandler(
    private val fragment: LineFragment
) : (Quote) -> Unit {

    override fun invoke(quote: Quote) {
        fragment.onQuoteClicked(quote)
    }
}
