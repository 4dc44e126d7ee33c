/*
 * Holds one subcategory of an event's line: its ids, name, quote list and two boolean flags.
 */
package com.meldalor.core.sportbook.api.quote

import com.meldalor.core.sportbook.api.quote.domain.LineQuoteData

data class LineSubcategoryData(
    val subcategoryId: Int,
    val disciplineId: Int,
    val eventId: Int,
    val name: String,
    val quotes: List<LineQuoteData>,
    val isHand: Boolean,
    val isTotal: Boolean
)
