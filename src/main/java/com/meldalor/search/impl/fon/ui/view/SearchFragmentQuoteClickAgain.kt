/*
 * Callback that passes each received Quote unchanged to the held SearchFragment's
 * onQuoteClickListener.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.core.sportbook.api.quote.domain.Quote

internal class SearchFragmentQuoteClickAgain(
    private val searchFragment: SearchFragment,
) : (Quote) -> Unit {
    override fun invoke(p1: Quote) {
        searchFragment.onQuoteClickListener(p1)
    }
}
