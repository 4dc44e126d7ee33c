/*
 * Wraps one row's cells, returning an empty list when the JSON omits or nulls cells.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

import com.google.gson.annotations.SerializedName

class EventCatalogRow(
        @SerializedName("cells")
        private val _cells: List<EventCatalogCell>?,
) {
    val cells: List<EventCatalogCell> get() = _cells ?: emptyList()
}
