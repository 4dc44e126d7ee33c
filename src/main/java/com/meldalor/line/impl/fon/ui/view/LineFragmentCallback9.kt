/*
 * Exposes the fragment's quote-click handler as a Quote function, forwarding each quote it
 * receives.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.core.sportbook.api.quote.domain.Quote

class LineFragmentCallback9(private val fragment: LineFragment) : (Quote) -> Unit {

    override fun invoke(p1: Quote) {
        fragment.onQuoteClicked(p1)
    }
}
