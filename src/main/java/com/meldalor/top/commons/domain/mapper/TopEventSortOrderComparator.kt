/*
 * Orders top events by their sort order, and a null sort order sorts before any value.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent

class TopEventSortOrderComparator : Comparator<TopEvent> {
    override fun compare(a: TopEvent, b: TopEvent) = compareValues(a.sortOrder, b.sortOrder)
}
