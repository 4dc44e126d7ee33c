/*
 * Table content as rows, each a list of cells, plus one flag.
 */
package com.meldalor.event.ui.widget.quotelist.table

data class EventTableState(
    val rows: List<List<EventTableCell>>,
    val adjustQuotesWidthByMax: Boolean
)
