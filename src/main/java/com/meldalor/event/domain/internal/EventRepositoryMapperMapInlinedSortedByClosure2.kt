/*
 * Orders abstract catalog table info models by ascending sortOrder. Compare casts both sides, so
 * elements must be EventCatalogAbstractTableInfoModel instances.
 */
package com.meldalor.event.domain.internal

import com.meldalor.event.domain.model.EventCatalogAbstractTableInfoModel

class EventRepositoryMapperMapInlinedSortedByClosure2<T> : Comparator<T> {
    override fun compare(o: T, p: T): Int {
        return (o as EventCatalogAbstractTableInfoModel).sortOrder.compareTo((p as EventCatalogAbstractTableInfoModel).sortOrder)
    }
}
