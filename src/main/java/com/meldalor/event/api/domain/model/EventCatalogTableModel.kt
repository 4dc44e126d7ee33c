/*
 * Holds a catalog table's cell grid with its flags and quote set, and overrides equality so that
 * the two-dimensional grid is compared by its contents.
 */
package com.meldalor.event.api.domain.model

data class EventCatalogTableModel(
    val id: String,
    val sortByParam: Boolean,
    val hasBuyFactor: Boolean,
    val grid: Array<Array<EventCatalogTableCellModel>>,
    val isBroadcastTable: Boolean,
    val quotes: Set<Int>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventCatalogTableModel

        if (id != other.id) return false
        if (sortByParam != other.sortByParam) return false
        if (hasBuyFactor != other.hasBuyFactor) return false
        // Arrays compare by reference by default, so contentDeepEquals is needed for two models
        // with identical cells to count as equal.
        if (!grid.contentDeepEquals(other.grid)) return false
        if (quotes != other.quotes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sortByParam.hashCode()
        result = 31 * result + hasBuyFactor.hashCode()
        // Hashes the grid by its contents as well, which keeps hashCode consistent with equals.
        result = 31 * result + grid.contentDeepHashCode()
        result = 31 * result + quotes.hashCode()
        return result
    }
}
