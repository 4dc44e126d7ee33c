package com.meldalor.event.api.domain.model

/**
 * @param caption       если не null, то отображаем её, если null, то отображаем результат ячейки
 * @param factorId      используется только для результата
 * @param styles        стили для ячейки
 * @param type          как рисовать ячейку
 * @param canMissColumn допустимо ли отсутствие колонки, если на экране не поместились все
 * */
data class EventCatalogTableCellModel(
    val caption: String?,
    val factorId: Int?,
    val styles: Set<EventCatalogTableCellStyle>,
    val type: EventCatalogTableCellType,
    val canMissColumn: Boolean
)
