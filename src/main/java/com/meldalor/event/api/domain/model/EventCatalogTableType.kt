/*
 * Kinds of catalog table; EventCatalogTableInfoModel enables custom widget mode for eleven of
 * these fifteen.
 */
package com.meldalor.event.api.domain.model

enum class EventCatalogTableType {
    GENERAL,
    MAIN_OUTCOMES,
    MAIN_HANDS,
    MAIN_TOTALS,
    TIME_MATCH,
    PERIOD_MATCH,
    SET_MATCH,
    INNING_MATCH,
    MAP_MATCH,
    EXACT_SCORE,
    N_POINT,
    INTERVAL,
    TOTAL_INTERVAL,
    DRAW_MATCH,
    OTHER_CUSTOM_TYPE
}
