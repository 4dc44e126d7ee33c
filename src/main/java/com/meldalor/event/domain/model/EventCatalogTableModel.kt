/*
 * Holds a table's cell grid with its id, flags and quote set. Equals and hashCode are written by
 * hand because the generated data-class versions would compare the grid array by reference.
 */
package com.meldalor.event.domain.model

data class EventCatalogTableModel(

    val id: String,

    val sortByParam: Boolean,

    val hasBuyFactor: Boolean,

    val grid: Array<Array<EventCatalogTableCellModel>>,

    val quotes: Set<Int>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventCatalogTableModel

        if (id != other.id) return false
        if (sortByParam != other.sortByParam) return false
        if (hasBuyFactor != other.hasBuyFactor) return false
        // The deep comparison walks each row, so two separately built grids with equal cells count
        // as equal.
        if (!grid.contentDeepEquals(other.grid)) return false
        if (quotes != other.quotes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sortByParam.hashCode()
        result = 31 * result + hasBuyFactor.hashCode()
        result = 31 * result + grid.contentDeepHashCode()
        result = 31 * result + quotes.hashCode()
        return result
    }
}
