/*
 * Models a table quote area as one of three closed cases: quote widget states with an optional
 * count, no quotes at all, or a message carrying a not-match flag.
 */
package com.meldalor.line.impl.fon.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuotesCountVO

sealed class LineTableQuoteState {
    data class Quotes(
        val list: List<QuoteWidgetState<Quote>>,
        val quotesCountVO: QuotesCountVO?
    ) : LineTableQuoteState()

    object NoQuotes : LineTableQuoteState()

    data class Message(
        val message: IStringVO,
        val isNotMatch: Boolean
    ) : LineTableQuoteState()
}
