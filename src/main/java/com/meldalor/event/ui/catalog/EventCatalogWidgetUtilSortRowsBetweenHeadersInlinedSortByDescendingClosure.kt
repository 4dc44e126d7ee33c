/*
 * Orders rows so those with more non-empty quote cells come first.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.core.ui.widget.QuoteWidgetState
import com.meldalor.event.ui.widget.quotelist.table.EventTableCell
import java.util.Comparator

class EventCatalogWidgetUtilSortRowsBetweenHeadersInlinedSortByDescendingClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Counting o2 first reverses the order: 3 filled quotes in o1 and 1 in o2 give
        // compareValues(1, 3) < 0, so o1 sorts earlier.
        val count1 =
            (o2 as List<EventTableCell>).count { it is EventTableCell.Quote<*> && it.quoteState !is QuoteWidgetState.Empty<*> }
        val count2 =
            (o1 as List<EventTableCell>).count { it is EventTableCell.Quote<*> && it.quoteState !is QuoteWidgetState.Empty<*> }
        return compareValues(count1, count2)
    }
}
