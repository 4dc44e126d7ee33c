/*
 * Describes one special-table column: optional caption, two optional factor ids, a flag and its
 * type.
 */
package com.meldalor.event.domain.model

data class EventCatalogSpecialTableColumnModel(
    val caption: String?,
    val factorId: Int?,
    val factorId2: Int?,
    val doNotShowIfAlone: Boolean,
    val type: EventCatalogSpecialTableColumnType
)
