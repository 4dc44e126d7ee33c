/*
 * Places one table inside a tab, mapping the JSON grid and specialGrid keys to gridId and
 * specialGridId. It also carries event kind, ordering, grouping and params.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

import com.google.gson.annotations.SerializedName
import com.meldalor.sdk.line.eventviewtables.EventCatalogParam

class EventCatalogTableInTab(
        val id: String,
        @SerializedName("grid")
        val gridId: String?,
        @SerializedName("specialGrid")
        val specialGridId: String?,
        val eventKind: String,
        @SerializedName("sortOrder")
        private val _sortOrder: Long?,
        val title: String?,
        val tags: String?,
        @SerializedName("params")
        private val _params: List<EventCatalogParam>?,
        val groupIndex: Long?,
        val group: String?,
        val description: String?,
) {
    /**
     * An absent sortOrder reads as 0. In contrast, groupIndex has no default and stays nullable.
     */
    val sortOrder: Long get() = _sortOrder ?: 0
    val params: List<EventCatalogParam> get() = _params ?: emptyList()
}
