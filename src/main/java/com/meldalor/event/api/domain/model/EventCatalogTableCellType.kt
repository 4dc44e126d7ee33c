/*
 * Marks whether a catalog table cell holds text or a value.
 */
package com.meldalor.event.api.domain.model

enum class EventCatalogTableCellType {
    TEXT, VALUE
}
