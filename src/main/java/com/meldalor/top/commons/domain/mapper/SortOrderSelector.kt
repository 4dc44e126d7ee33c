/*
 * A sort key from the event's sort order, with null replaced by an empty string.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent

private object SortOrderSelector : (TopEvent) -> Comparable<*> {

    override fun invoke(event: TopEvent) = event.sortOrder ?: ""
}
