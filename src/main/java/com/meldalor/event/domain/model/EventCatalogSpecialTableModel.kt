/*
 * Models a special catalog table by id, columns and a set of integer quotes, with equality and
 * hashing written by hand.
 */
package com.meldalor.event.domain.model

data class EventCatalogSpecialTableModel internal constructor(
    val id: String,
    val columns: Array<EventCatalogSpecialTableColumnModel>,
    val quotes: Set<Int>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventCatalogSpecialTableModel

        if (id != other.id) return false
        // Generated data-class equality would compare the array by reference; contentEquals
        // compares it element by element.
        if (!columns.contentEquals(other.columns)) return false
        if (quotes != other.quotes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + columns.contentHashCode()
        result = 31 * result + quotes.hashCode()
        return result
    }
}
