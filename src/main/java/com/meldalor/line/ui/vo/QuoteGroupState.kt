/*
 * A group of quote widgets, generic over P as passed to QuoteWidgetState. The group has either one
 * title or a list of titles, and either form can be set to match its parent.
 */
package com.meldalor.line.ui.vo

import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.core.vo.StringVO

sealed class QuoteGroupState<P> {
    data class SingleTitleQuoteGroup<P>(
            val title: StringVO,
            val quotes: List<QuoteWidgetState<P>>,
            val isMatchParent: Boolean = false
    ) : QuoteGroupState<P>()

    data class MultiTitleQuoteGroup<P>(
            val titles: List<StringVO>,
            val quotes: List<QuoteWidgetState<P>>,
            val isMatchParent: Boolean = false
    ) : QuoteGroupState<P>()
}
