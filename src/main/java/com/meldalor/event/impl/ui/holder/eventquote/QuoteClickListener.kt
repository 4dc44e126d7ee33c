/*
 * Forwards a clicked quote to the widget, which reports it as an OnQuoteClicked event.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.core.sportbook.api.quote.domain.Quote

internal class QuoteClickListener(
    private val widget: EventPageWidget
) : (Quote) -> Unit {
    override fun invoke(quote: Quote) {
        widget.onQuoteClickListener(quote)
    }
}
