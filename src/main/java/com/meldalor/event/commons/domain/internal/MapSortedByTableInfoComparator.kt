/*
 * Orders table info models by sortOrder, with a null order sorting first; null or other-typed
 * elements throw at the cast.
 */
package com.meldalor.event.commons.domain.internal

import com.meldalor.event.api.domain.model.EventCatalogTableInfoModel

internal class MapSortedByTableInfoComparator<T> : Comparator<T> {

    override fun compare(a: T?, b: T?): Int {
        val aTableInfo = a as EventCatalogTableInfoModel
        val bTableInfo = b as EventCatalogTableInfoModel

        return compareValues(aTableInfo.sortOrder, bTableInfo.sortOrder)
    }
}
