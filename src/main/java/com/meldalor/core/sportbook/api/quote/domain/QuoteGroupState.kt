/*
 * Closed set of quote-group layouts, both generic over the widget payload type P.
 */
package com.meldalor.core.sportbook.api.quote.domain

import com.solrerix.ui.core.common.vo.IStringVO

sealed class QuoteGroupState<P>() {
    /**
     * One title over all its quotes; the divisor is optional.
     */
    data class SingleTitleQuoteGroup<P>(
        val title: IStringVO,
        val quotes: List<QuoteWidgetState<P>>,
        val quoteLengthDivisor: Int? = null,
        val isMatchParent: Boolean = false
    ) : QuoteGroupState<P>()

    /**
     * Carries a list of titles instead, and has no divisor.
     */
    data class MultiTitleQuoteGroup<P>(
        val titles: List<IStringVO>,
        val quotes: List<QuoteWidgetState<P>>,
        val isMatchParent: Boolean = false
    ) : QuoteGroupState<P>()
}
