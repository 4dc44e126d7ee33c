/*
 * Sealed item types for one flat quote widget list: a titled header, a lone quote, or a titled
 * pair of quotes. Each is a data class, so items with equal content are equal.
 */
package com.meldalor.event.commons.ui.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState

/**
 * Used to flat widget's columns and make one list.
 * */
sealed class FlattenedQuoteWidgetItem<P> {
    data class Header<P>(
        val title: IStringVO,
    ) : FlattenedQuoteWidgetItem<P>()

    data class SingleQuote<P>(
        val quote: QuoteWidgetState<P>,
    ) : FlattenedQuoteWidgetItem<P>()

    /**
     * Left and right quotes share a single title in this variant.
     */
    data class DoubleQuote<P>(
        val title: IStringVO,
        val leftQuote: QuoteWidgetState<P>,
        val rightQuote: QuoteWidgetState<P>,
    ) : FlattenedQuoteWidgetItem<P>()
}
