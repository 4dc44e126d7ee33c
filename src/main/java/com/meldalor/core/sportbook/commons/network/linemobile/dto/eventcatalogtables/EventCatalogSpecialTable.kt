/*
 * Pairs a special table id with its column definitions; a missing columns array reads as an empty
 * list.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

import com.google.gson.annotations.SerializedName

class EventCatalogSpecialTable(
        val id: String,
        @SerializedName("columns") private val _columns: List<EventCatalogColumn>?,
) {
    val columns: List<EventCatalogColumn> get() = _columns ?: emptyList()
}
