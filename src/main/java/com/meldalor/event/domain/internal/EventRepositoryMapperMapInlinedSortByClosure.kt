/*
 * Orders catalog tab models by ascending sortOrder. Compare casts both arguments, so every element
 * must be an EventCatalogTabModel.
 */
package com.meldalor.event.domain.internal

import com.meldalor.event.domain.model.EventCatalogTabModel

class EventRepositoryMapperMapInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(o: T, p: T): Int {
        return (o as EventCatalogTabModel).sortOrder.compareTo((p as EventCatalogTabModel).sortOrder)
    }
}
