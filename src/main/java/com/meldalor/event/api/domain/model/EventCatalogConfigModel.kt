/*
 * Holds a catalog's tabs in list order, with groups, tables and special tables keyed by string.
 */
package com.meldalor.event.api.domain.model

class EventCatalogConfigModel(
     val tabs: List<EventCatalogTabModel>,
     val groups: Map<String, EventCatalogGroupModel>,
     val tables: Map<String, EventCatalogTableModel>,
     val specialTables: Map<String, EventCatalogSpecialTableModel>
)
