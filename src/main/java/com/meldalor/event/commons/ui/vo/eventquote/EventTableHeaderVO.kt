/*
 * Holds one event table header's display state as an immutable data class, so headers compare
 * equal field by field and copy() changes single flags.
 */
package com.meldalor.event.commons.ui.vo.eventquote

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.db.CompositeFavoriteTableID
import com.meldalor.event.commons.ui.model.EventCatalogTableCompoundID

/**
 * Only description may be null, and no field has a default, so callers must pass all eleven
 * values.
 */
data class EventTableHeaderVO constructor(
        val id: EventCatalogTableCompoundID,
        val favoriteId: CompositeFavoriteTableID,
        val favoriteActionEnabled: Boolean,
        val name: IStringVO,
        val description: IStringVO?,
        val isSubscribed: Boolean,
        val tableTogglerVisibility: Boolean,
        val isCustomWidgetMode: Boolean,
        val isExpandable: Boolean,
        val isExpanded: Boolean,
        val hasComboFactors: Boolean) : IViewObject
