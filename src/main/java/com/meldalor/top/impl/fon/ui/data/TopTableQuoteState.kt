/*
 * Gives the three states a top table's quote area can take: grouped quote widget states, no
 * quotes, or a text message.
 */
package com.meldalor.top.impl.fon.ui.data

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuotesCountVO
import com.meldalor.top.commons.ui.vo.TopQuoteVO

sealed class TopTableQuoteState {

    /**
     * The quotes are a list of lists of widget states, and quotesCountVO is nullable, so callers
     * must handle its absence.
     */
    data class Quotes(val list: List<List<QuoteWidgetState<TopQuoteVO>>>, val quotesCountVO: QuotesCountVO?) : TopTableQuoteState()

    object NoQuotes : TopTableQuoteState()

    /**
     * isNotMatch travels with the message text so callers can tell that case apart.
     */
    data class Message(
            val message: IStringVO,
            val isNotMatch: Boolean,
    ) : TopTableQuoteState()

}
