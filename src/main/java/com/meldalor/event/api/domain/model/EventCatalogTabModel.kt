package com.meldalor.event.api.domain.model

/**
 * @param id                идентификатор
 * @param title             название
 * @param sortOrder         вес для сортировки
 * @param tablesInfo        информация о линиях таблиц
 * @param isAnchor          является Ancor
 * @param showAnchors       true - показать табы, false - не показывать табы
 */
data class EventCatalogTabModel(
    val id: String,
    val title: String,
    val sortOrder: Long,
    val tablesInfo: List<EventCatalogAbstractTableInfoModel>,
    val isFavoriteActionEnabled: Boolean,
    val isAnchor: Boolean,
    val showAnchors: Boolean,
) {
    /**
     * A tab counts as popular exactly when the favorite action is disabled; changing either flag's
     * meaning changes the other.
     */
    val isPopular: Boolean get() = !isFavoriteActionEnabled
}
