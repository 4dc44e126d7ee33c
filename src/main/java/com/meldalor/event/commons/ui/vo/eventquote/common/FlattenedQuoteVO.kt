/*
 * Pairs an id and alpha with a list of flattened quote items; data-class equality compares that
 * list element by element.
 */
package com.meldalor.event.commons.ui.vo.eventquote.common

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.commons.ui.model.FlattenedQuoteWidgetItem

data class FlattenedQuoteVO constructor(
        val id: String,
        val alpha: Float,
        val state: List<FlattenedQuoteWidgetItem<Quote>>) : IViewObject
