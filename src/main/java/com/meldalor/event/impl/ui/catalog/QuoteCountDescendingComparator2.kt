/*
 * Orders rows by the number of Quote cells whose state is not Empty, in descending order. Passing
 * count2 before count1 puts a row with 4 such cells ahead of one with 2.
 */
package com.meldalor.event.impl.ui.catalog

import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.event.commons.ui.model.EventTableCell
import kotlin.comparisons.compareValues

private class QuoteCountDescendingComparator2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val count2 = (o2 as List<*>).count {
            it is EventTableCell.Quote<*> && it.quoteState !is QuoteWidgetState.Empty<*>
        }
        val count1 = (o1 as List<*>).count {
            it is EventTableCell.Quote<*> && it.quoteState !is QuoteWidgetState.Empty<*>
        }
        return compareValues(count2, count1)
    }

}
