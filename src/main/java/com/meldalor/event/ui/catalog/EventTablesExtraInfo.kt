/*
 * Carries per-table expandable and custom-widget-mode flags, favorite table IDs and selectable
 * widget states together as one read-only value.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.event.domain.db.CompositeFavoriteTableID

class EventTablesExtraInfo(
    val expandableTables: Map<EventCatalogTableCompoundID, Boolean>,
    val tablesCustomWidgetMode: Map<EventCatalogTableCompoundID, Boolean>,
    val favoriteTables: Set<CompositeFavoriteTableID>,
    val selectableWidgetState: Map<String, String?>
)
