/*
 * Immutable view object holding an id, an alpha value, title strings and quote widget states; as a
 * data class, equality and copy cover all four fields.
 */
package com.meldalor.event.commons.ui.vo.eventquote.mainquotes

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState

data class EventFullMainQuoteVO(
    val id: String,
    val alpha: Float,
    val titles: List<IStringVO>,
    val quotes: List<QuoteWidgetState<Quote>>
) : IViewObject
