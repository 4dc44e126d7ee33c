package com.solrerix.worldcup.impl.fon.ui.mapper

import com.meldalor.core.sportbook.api.event.Event

/** Selects the `sortOrder` value from an `Event`. */
private object EventSortOrderSelector : (Event) -> Comparable<*>? {
    /**
     * Returns the raw value, so events with equal `sortOrder` compare as equal.
     */
    override fun invoke(e: Event) = e.sortOrder
}
