/*
 * Orders whole tables, given as lists of rows of cells, by the param value that
 * EventCatalogWidgetUtil.getFirstQuoteParamValueFromTable returns for each. Under compareValues, a
 * null value sorts before any non-null one. Values of different types can throw when compared.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.event.commons.ui.model.EventTableCell
import kotlin.comparisons.compareValues

private class TableFirstQuoteParamComparator<T>(
    private val quotes: Map<Int, QuoteData>,
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val param1 = EventCatalogWidgetUtil.getFirstQuoteParamValueFromTable(
            table = o1 as List<List<EventTableCell>>,
            quotes = quotes,
        )

        val param2 = EventCatalogWidgetUtil.getFirstQuoteParamValueFromTable(
            table = o2 as List<List<EventTableCell>>,
            quotes = quotes,
        )
        return compareValues(param1 as Comparable<*>?, param2 as Comparable<*>?)
    }

}
