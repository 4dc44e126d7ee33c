/*
 * Kinds of special-table column: parameter columns or value columns.
 */
package com.meldalor.event.api.domain.model

enum class EventCatalogSpecialTableColumnType {
    PARAM,
    VALUE
}
