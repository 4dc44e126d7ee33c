/*
 * Holds one catalog configuration: an ordered list of tabs, plus groups, tables and special
 * tables, each keyed by string.
 */
package com.meldalor.event.domain.model

class EventCatalogConfigModel(
    val tabs: List<EventCatalogTabModel>,
    val groups: Map<String, EventCatalogGroupModel>,
    val tables: Map<String, EventCatalogTableModel>,
    val specialTables: Map<String, EventCatalogSpecialTableModel>
)
