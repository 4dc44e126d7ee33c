/*
 * Orders rows ascending by the paramValue of the quote matched to each row's cell at columnIndex.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.QuoteData
import java.util.Comparator

class EventCatalogWidgetUtilSortTableByParamInlinedSortByClosure<T>(
    private val quotes: Map<Int, QuoteData>,
    private val columnIndex: Int
) : Comparator<T> {
    /**
     * Each row needs a cell at columnIndex whose factorId is a key in quotes, or indexing or the
     * !! throws.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
        quotes[(o1 as List<EventCatalogTableCellModel>)[columnIndex].factorId]!!.paramValue,
        quotes[(o2 as List<EventCatalogTableCellModel>)[columnIndex].factorId]!!.paramValue
    )
}
