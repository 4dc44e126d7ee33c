/*
 * Orders catalog table info models by ascending sortOrder. Both arguments are cast, so each
 * element must be an EventCatalogTableInfoModel.
 */
package com.meldalor.event.domain.internal

import com.meldalor.event.domain.model.EventCatalogTableInfoModel

class EventRepositoryMapperMapInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o: T, p: T): Int {
        return (o as EventCatalogTableInfoModel).sortOrder.compareTo((p as EventCatalogTableInfoModel).sortOrder)
    }
}
