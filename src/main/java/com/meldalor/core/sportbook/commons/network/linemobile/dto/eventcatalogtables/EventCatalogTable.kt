/*
 * Describes one table made of rows. Its nullable JSON flags and rows list are read through getters
 * that default to false or to an empty list.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

import com.google.gson.annotations.SerializedName

class EventCatalogTable(
        val id: String,
        private val sortByParam: Boolean?,
        @SerializedName("hasBuyFactor")
        private val _hasBuyFactor: Boolean?,
        @SerializedName("rows")
        private val _rows: List<EventCatalogRow>?,
        private val alias: String?,
) {
    val isSortByParam: Boolean get() = sortByParam ?: false
    val hasBuyFactor: Boolean get() = _hasBuyFactor ?: false
    val rows: List<EventCatalogRow> get() = _rows ?: emptyList()
    /**
     * True only when alias exactly equals broadcast-table; a null alias gives false.
     */
    val isBroadcastTable: Boolean get() = alias == "broadcast-table"
}
