/*
 * Describes the three kinds of rows the flattened quote list can show, holding the titles and
 * quote states that FlattenedQuoteWidget turns into views.
 */
package com.meldalor.event.ui.widget.quotelist

import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.StringVO

sealed class FlattenedQuoteWidgetItem<P> {

    data class Header<P>(
        val title: StringVO
    ) : FlattenedQuoteWidgetItem<P>()

    data class SingleQuote<P>(
        val quote: QuoteWidgetState<P>
    ) : FlattenedQuoteWidgetItem<P>()

    data class DoubleQuote<P>(
        val title: StringVO,
        val leftQuote: QuoteWidgetState<P>,
        val rightQuote: QuoteWidgetState<P>
    ) : FlattenedQuoteWidgetItem<P>()
}
