/*
 * Top-level config for one place, tying sport ids to tabs, tables, special tables and tab groups.
 * Every list or flag that Gson may leave null is read through a getter that returns an empty list
 * or false. This keeps callers from checking for null on these members.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.eventcatalogtables

import com.google.gson.annotations.SerializedName

class EventCatalogTableConfig(
        val id: String,
        val place: String,
        @SerializedName("sports")
        private val _sports: List<Int>?,
        private val systemsWithoutConfig: Boolean?,
        @SerializedName("tabs")
        private val _tabs: List<EventCatalogTab>?,
        @SerializedName("tables")
        private val _tables: List<EventCatalogTable>?,
        @SerializedName("specialTables")
        private val _specialTables: List<EventCatalogSpecialTable>?,
        @SerializedName("tableInTabGroups")
        private val _tableInTabGroups: List<EventCatalogTabGroup>?,
) {
    /**
     * Each list getter returns the parsed list as it is, or emptyList() when the key is absent or
     * null.
     */
    val sports: List<Int> get() = _sports ?: emptyList()
    /**
     * Defaults to false when systemsWithoutConfig is missing.
     */
    val isSystemsWithoutConfig: Boolean get() = systemsWithoutConfig ?: false
    val tabs: List<EventCatalogTab> get() = _tabs ?: emptyList()
    val tables: List<EventCatalogTable> get() = _tables ?: emptyList()
    val specialTables: List<EventCatalogSpecialTable> get() = _specialTables ?: emptyList()
    val tableInTabGroups: List<EventCatalogTabGroup> get() = _tableInTabGroups ?: emptyList()
}
