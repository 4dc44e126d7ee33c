package com.meldalor.event.domain.model

/**
 * Типы таблиц.
 */
enum class EventCatalogTableType {
    /* Базовый */
    GENERAL,

    MAIN_OUTCOMES,

    MAIN_HANDS,

    MAIN_TOTALS,

    /* Тайм */
    TIME_MATCH,

    /* Период */
    PERIOD_MATCH,

    /* Сет */
    SET_MATCH,

    /* Иннинг */
    INNING_MATCH,

    /* Мап */
    MAP_MATCH,

    EXACT_SCORE,

    N_POINT,

    /* Интервал */
    INTERVAL,

    /* Агрегированные интервалы */
    TOTAL_INTERVAL,

    /**
     * Falls in the group that disables custom widget mode.
     */
    OTHER_CUSTOM_TYPE,

    /**
     * Adding a constant requires updating isCustomWidgetModeAvailable.
     */
    ;

}
