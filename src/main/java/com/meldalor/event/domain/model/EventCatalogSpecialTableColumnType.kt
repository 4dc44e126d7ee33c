/*
 * Lists the two column kinds, PARAM and VALUE, that a special-table column may have.
 */
package com.meldalor.event.domain.model

enum class EventCatalogSpecialTableColumnType {
    PARAM,
    VALUE
}
