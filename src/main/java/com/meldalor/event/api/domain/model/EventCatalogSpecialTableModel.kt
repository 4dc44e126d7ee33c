/*
 * Describes a special table by id, column array and quote set, overriding equality because the
 * generated one would compare arrays by reference.
 */
package com.meldalor.event.api.domain.model

data class EventCatalogSpecialTableModel(
    val id: String,
    val columns: Array<EventCatalogSpecialTableColumnModel>,
    val quotes: Set<Int>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventCatalogSpecialTableModel

        if (id != other.id) return false
        if (!columns.contentEquals(other.columns)) return false
        if (quotes != other.quotes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Uses contentHashCode so that tables equal under contentEquals also hash alike.
        result = 31 * result + columns.contentHashCode()
        result = 31 * result + quotes.hashCode()
        return result
    }
}
