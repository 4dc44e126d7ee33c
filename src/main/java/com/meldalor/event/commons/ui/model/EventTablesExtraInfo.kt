/*
 * Groups per-table UI flags keyed by compound table ID, plus favorite table IDs and string-keyed
 * selectable widget state.
 */
package com.meldalor.event.commons.ui.model

import com.meldalor.event.api.domain.db.CompositeFavoriteTableID

class EventTablesExtraInfo(
    val expandableTables: Map<EventCatalogTableCompoundID, Boolean>,
    val tablesCustomWidgetMode: Map<EventCatalogTableCompoundID, Boolean>,
    val favoriteTables: Set<CompositeFavoriteTableID>,
    val selectableWidgetState: Map<String, String>
)
