/*
 * Returns the event's own sort order as the key and lets null through unchanged.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent

private object SuperTopSortOrderSelector : (TopEvent) -> Comparable<*>? {

    override fun invoke(event: TopEvent) = event.sortOrder
}
