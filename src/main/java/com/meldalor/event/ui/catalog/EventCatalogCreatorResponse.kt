/*
 * Pairs a compound table ID and a composite favorite-table ID with the list of view objects built
 * for that table.
 */
package com.meldalor.event.ui.catalog

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.db.CompositeFavoriteTableID

internal data class EventCatalogCreatorResponse(
    val tableId: EventCatalogTableCompoundID,
    val favoriteTableId: CompositeFavoriteTableID,
    val items: List<IViewObject>
)
