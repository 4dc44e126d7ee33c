package com.meldalor.event.ui.catalog

import com.meldalor.event.ui.widget.quotelist.table.EventTableCell

// True when the row at the given index holds only a header cell
internal class EventCatalogWidgetUtilGetSplittedTablesByHeaderClosure(private val actualRows: List<List<EventTableCell>>) :
    (List<List<EventTableCell>>, Int) -> Boolean {
    /**
     * The rows argument is ignored; the index is looked up in actualRows, so it must be in range
     * there.
     */
    override fun invoke(rows: List<List<EventTableCell>>, i: Int): Boolean =
        actualRows[i].size == 1 && actualRows[i][0] is EventTableCell.Header
}
