/*
 * Carries the metadata of one catalog table (titles, sort order, grid ids, event kind, group and
 * tab ids, flags and description) and decides from its type whether custom widget mode applies:
 * ten of the fourteen table types allow it and four do not.
 */
package com.meldalor.event.domain.model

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

    val description: String?,

){

    /**
     * The when has no else branch, so adding a table type stops compilation until it is sorted
     * into one of the two groups.
     */
    fun isCustomWidgetModeAvailable(): Boolean = when (type) {
        EventCatalogTableType.GENERAL,

        EventCatalogTableType.MAIN_HANDS,
        EventCatalogTableType.MAIN_TOTALS,

        EventCatalogTableType.TIME_MATCH,
        EventCatalogTableType.PERIOD_MATCH,
        EventCatalogTableType.SET_MATCH,
        EventCatalogTableType.INNING_MATCH,
        EventCatalogTableType.MAP_MATCH,

        EventCatalogTableType.EXACT_SCORE,
        EventCatalogTableType.N_POINT -> true

        EventCatalogTableType.MAIN_OUTCOMES,
        EventCatalogTableType.INTERVAL,
        EventCatalogTableType.TOTAL_INTERVAL,
        EventCatalogTableType.OTHER_CUSTOM_TYPE -> false
    }
}
