/*
 * Picks a default selectable item ID from a cell grid: the row whose first two cells have the
 * closest quote values wins, and the ID is built from that row's first available quote param.
 */
package com.meldalor.event.impl.ui.catalog

import com.solrerix.domain.event.model.QuoteData
import com.meldalor.event.api.domain.model.EventCatalogTableCellModel

import kotlin.math.abs

internal fun getDefaultEventSelectableItemID(
    grid: List<List<EventCatalogTableCellModel>>,
    quotes: Map<Int, QuoteData>,
    eventSelectableItemIDBuilder: (String) -> String?
): String? {
    // Skipped rows pass the previous pair through, so a grid with no qualifying row yields null.
    return grid
        .fold(initial = Pair<Double, String?>(Double.MAX_VALUE, null)) { (lastMinimum, result), row ->
            val ct1 = row.getOrNull(0)?.factorId ?: return@fold Pair(lastMinimum, result)
            val ct2 = row.getOrNull(1)?.factorId ?: return@fold Pair(lastMinimum, result)

            val v1 = quotes[ct1]?.value ?: return@fold Pair(lastMinimum, result)
            val v2 = quotes[ct2]?.value ?: return@fold Pair(lastMinimum, result)

            val d = abs(v1 - v2)
            if (d >= lastMinimum) {
                return@fold Pair(lastMinimum, result)
            }

            val param = row.firstNotNullOfOrNull { item ->
                quotes[item.factorId ?: return@firstNotNullOfOrNull null]?.param
            } ?: return@fold Pair(lastMinimum, result)

            // A param of -1.5 reaches the builder as 1.5; an unparseable one skips the row.
            val absoluteParam = param.toBigDecimalOrNull()?.abs() ?: return@fold Pair(lastMinimum, result)
            val eventSelectableItemID = eventSelectableItemIDBuilder(absoluteParam.toString())
            Pair(d, eventSelectableItemID)
        }
        .second
}
