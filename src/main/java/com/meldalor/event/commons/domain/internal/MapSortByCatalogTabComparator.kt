/*
 * Orders catalog tabs by sortOrder via compareValues, which puts null orders first; null or
 * non-tab elements throw on cast.
 */
package com.meldalor.event.commons.domain.internal

import com.meldalor.event.api.domain.model.EventCatalogTabModel

internal class MapSortByCatalogTabComparator<T> : Comparator<T?> {

    override fun compare(o1: T?, o2: T?): Int {
        val aTab = o1 as EventCatalogTabModel
        val bTab = o2 as EventCatalogTabModel

        return compareValues(aTab.sortOrder, bTab.sortOrder)
    }
}
