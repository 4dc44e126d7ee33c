/*
 * Fixed state of a table header: ids for the table and its favorite entry, a title with an
 * optional description, and flags for favoriting, subscription, toggler visibility, custom-widget
 * mode and expansion. As a data class, every field counts toward equality.
 */
package com.meldalor.event.ui.holder.eventquote

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.db.CompositeFavoriteTableID
import com.meldalor.event.ui.catalog.EventCatalogTableCompoundID

data class EventTableHeaderVO(
    val id: EventCatalogTableCompoundID,
    val favoriteId: CompositeFavoriteTableID,
    val favoriteActionEnabled: Boolean,
    val name: StringVO,
    val description: StringVO?,
    val isSubscribed: Boolean,
    val tableTogglerVisibility: Boolean,
    val isCustomWidgetMode: Boolean,
    val isExpandable: Boolean,
    val isExpanded: Boolean
) : IViewObject
