/*
 * Orders rows of table cells by the param value of the quote that the cell at columnIndex points
 * to through its factorId; null params sort first under compareValues.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel
import kotlin.comparisons.compareValues

private class ColumnParamComparator<T>(
    private val quotes: Map<Int, QuoteData>,
    private val columnIndex: Int,
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // The double-bang throws when the cell's factorId has no entry in quotes.
        val param1 = quotes[((o1 as List<*>)[columnIndex] as EventCatalogTableCellModel).factorId]!!.paramValue
        val param2 = quotes[((o2 as List<*>)[columnIndex] as EventCatalogTableCellModel).factorId]!!.paramValue
        return compareValues(param1 as Comparable<*>?, param2 as Comparable<*>?)
    }

}
