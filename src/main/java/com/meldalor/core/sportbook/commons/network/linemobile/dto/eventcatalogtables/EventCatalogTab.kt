/*
 * Models one tab: its id, title, ordering, parameters and the tables placed in it. The nullable
 * fields that Gson fills are read through getters that substitute defaults.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

import com.google.gson.annotations.SerializedName
import com.meldalor.sdk.line.eventviewtables.EventCatalogParam

class EventCatalogTab(
        val id: String,
        val title: String,
        @SerializedName("sortOrder")
        private val _sortOrder: Long?,
        private val noFavorites: Boolean,
        @SerializedName("params")
        private val _params: List<EventCatalogParam>?,
        @SerializedName("tablesInTab")
        private val _tablesInTab: List<EventCatalogTableInTab>?,
) {
    /**
     * A missing sortOrder gives 0, the same value as a tab that sets 0 explicitly.
     */
    val sortOrder: Long get() = _sortOrder ?: 0
    /**
     * This inverts noFavorites, so favorites are enabled unless the JSON sets noFavorites to true.
     * An absent key leaves the field false.
     */
    val isFavoritesEnabled: Boolean get() = !noFavorites
    val params: List<EventCatalogParam> get() = _params ?: emptyList()
    val tablesInTab: List<EventCatalogTableInTab> get() = _tablesInTab ?: emptyList()
}
