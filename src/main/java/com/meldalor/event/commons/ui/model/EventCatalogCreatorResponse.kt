/*
 * Bundles a catalog table's compound id, its favorite-table id and the view objects built for it.
 */
package com.meldalor.event.commons.ui.model

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.db.CompositeFavoriteTableID

data class EventCatalogCreatorResponse(
        val tableId: EventCatalogTableCompoundID,
        val favoriteTableId: CompositeFavoriteTableID,
        val items: List<IViewObject>
)
