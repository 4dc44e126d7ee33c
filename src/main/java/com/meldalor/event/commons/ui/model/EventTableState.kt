/*
 * Immutable table state: a grid of cells, row by row, plus a quote-width flag.
 */
package com.meldalor.event.commons.ui.model

data class EventTableState(
    val rows: List<List<EventTableCell>>,
    val adjustQuotesWidthByMax: Boolean
)
