/*
 * Models a catalog tab with title, sort order, tables and flags.
 */
package com.meldalor.event.domain.model

data class EventCatalogTabModel internal constructor (
    val id: String,
    val title: String,
    val sortOrder: Long,
    val tablesInfo: List<EventCatalogAbstractTableInfoModel>,
    val isFavoriteActionEnabled: Boolean,
    val isAnchor: Boolean,
    val showAnchors: Boolean
) {

    /**
     * Popular exactly when the favorite action is disabled.
     */
    val isPopular get() = !isFavoriteActionEnabled

}
