package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.core.sportbook.api.quote.domain.Quote

/**
 * A quote tapped in the full main quotes row goes to the page widget like any quote click.
 */
internal class EventPageQuoteClickCallback(
    private val widget: EventPageWidget
) : (Quote) -> Unit {
    override fun invoke(quote: Quote) {
        widget.onQuoteClickListener(quote)
    }
}
