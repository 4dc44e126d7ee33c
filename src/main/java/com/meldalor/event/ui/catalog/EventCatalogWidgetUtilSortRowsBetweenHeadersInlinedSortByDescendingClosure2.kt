/*
 * Sorts rows in descending order by how many quote cells hold a state other than Empty; other cell
 * kinds add nothing.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.event.ui.widget.quotelist.table.EventTableCell
import java.util.Comparator

class EventCatalogWidgetUtilSortRowsBetweenHeadersInlinedSortByDescendingClosure2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Swapping the arguments yields descending order: 0 filled quotes in o1 and 2 in o2 give
        // compareValues(2, 0) > 0, so o2 goes ahead.
        val count1 =
            (o2 as List<EventTableCell>).count { it is EventTableCell.Quote<*> && it.quoteState !is QuoteWidgetState.Empty<*> }
        val count2 =
            (o1 as List<EventTableCell>).count { it is EventTableCell.Quote<*> && it.quoteState !is QuoteWidgetState.Empty<*> }
        return compareValues(count1, count2)
    }
}
