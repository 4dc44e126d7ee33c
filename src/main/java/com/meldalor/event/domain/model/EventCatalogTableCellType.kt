/*
 * Distinguishes cells holding text from cells holding a value.
 */
package com.meldalor.event.domain.model

enum class EventCatalogTableCellType {

    TEXT,

    VALUE

}
