/*
 * Describes one special-table column, typed as either parameter or value.
 */
package com.meldalor.event.api.domain.model

data class EventCatalogSpecialTableColumnModel(
    val caption: String?,
    val factorId: Int?,
    val factorId2: Int?,
    val doNotShowIfAlone: Boolean,
    val type: EventCatalogSpecialTableColumnType
)
