/*
 * Reduces a row to one number: the absolute value of its first quoted factor's value minus each
 * later quoted factor's value, skipping cells without a known factorId.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.model.EventCatalogTableCellModel
import com.meldalor.event.domain.model.QuoteData
import kotlin.math.abs

// Absolute difference between the first known quote of the row and the following ones
internal class EventCatalogWidgetUtilGetTableWithEquivalentRowClosure(private val quotes: Map<Int, QuoteData>) :
    (List<EventCatalogTableCellModel>) -> Double {
    override fun invoke(row: List<EventCatalogTableCellModel>): Double {
        val quoteDiff = row.fold(0.0) { sum, cell ->
            cell.factorId?.let { factorID ->
                if (quotes.containsKey(factorID)) {
                    // A running total of exactly 0.0 restarts from the current quote, so values
                    // 2.0, 2.0, 1.5 give 2.0, 0.0, then 1.5.
                    if (sum == 0.0) quotes[factorID]!!.value
                    else sum.minus(quotes[factorID]!!.value)
                } else sum
            } ?: sum
        }
        return abs(quoteDiff)
    }
}
