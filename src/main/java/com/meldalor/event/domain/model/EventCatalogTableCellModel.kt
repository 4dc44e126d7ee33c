/*
 * One table cell: nullable caption and factor id, styles, type and canMissColumn flag.
 */
package com.meldalor.event.domain.model

data class EventCatalogTableCellModel(
    val caption: String?,
    val factorId: Int?,
    val styles: Set<EventCatalogTableCellStyle>,
    val type: EventCatalogTableCellType,
    val canMissColumn: Boolean
)
