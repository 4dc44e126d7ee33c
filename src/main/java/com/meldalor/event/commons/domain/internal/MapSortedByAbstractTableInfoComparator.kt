/*
 * Orders abstract table info models by sortOrder; compareValues ranks a null order before any
 * value, and null or other-typed elements throw on the unchecked cast.
 */
package com.meldalor.event.commons.domain.internal

import com.meldalor.event.api.domain.model.EventCatalogAbstractTableInfoModel

internal class MapSortedByAbstractTableInfoComparator<T> : Comparator<T> {

    override fun compare(a: T?, b: T?): Int {
        val aTableInfo = a as EventCatalogAbstractTableInfoModel
        val bTableInfo = b as EventCatalogAbstractTableInfoModel

        return compareValues(aTableInfo.sortOrder, bTableInfo.sortOrder)
    }
}
