/*
 * Describes one catalog table's metadata, such as tab, grid ids, event kind, grouping, type and
 * display options, and decides from its type whether custom widget mode applies.
 */
package com.meldalor.event.api.domain.model

data class EventCatalogTableInfoModel(
    val id: String,
    val tabTitle: String,
    val title: String?,
    val sortOrder: Long,
    val plainGridId: String?,
    val specialGridId: String?,
    val eventKindId: String,
    val groupIndex: Long?,
    val isMainTable: Boolean,
    val type: EventCatalogTableType,
    val isParamWidget: Boolean,
    val expandableRowsCount: Int?,
    val localizedTableName: EventCatalogLocalizedTitle?,
    val groupId: String?,
    val tabId: String,
    val favoriteActionEnabled: Boolean,
    val description: String?
) {
    /**
     * Returns true only for the eleven listed table types. MAIN_OUTCOMES, INTERVAL, TOTAL_INTERVAL
     * and OTHER_CUSTOM_TYPE fall to else and give false, as would any enum value added later.
     */
    fun isCustomWidgetModeAvailable(): Boolean {
        return when (type) {
            EventCatalogTableType.GENERAL,
            EventCatalogTableType.MAIN_HANDS,
            EventCatalogTableType.MAIN_TOTALS,
            EventCatalogTableType.TIME_MATCH,
            EventCatalogTableType.PERIOD_MATCH,
            EventCatalogTableType.SET_MATCH,
            EventCatalogTableType.INNING_MATCH,
            EventCatalogTableType.MAP_MATCH,
            EventCatalogTableType.EXACT_SCORE,
            EventCatalogTableType.N_POINT,
            EventCatalogTableType.DRAW_MATCH
            -> true

            else -> false
        }
    }
}
