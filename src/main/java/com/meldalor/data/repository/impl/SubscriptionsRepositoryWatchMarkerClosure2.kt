/*
 * Returns the first history marker item in the list whose marker equals the constructor's marker,
 * or null when none does.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.HistoryMarkerItem

import io.reactivex.functions.Function

internal class SubscriptionsRepositoryWatchMarkerClosure2(val marker: Long) : Function<List<HistoryMarkerItem>, HistoryMarkerItem?> {
    override fun apply(items: List<HistoryMarkerItem>): HistoryMarkerItem? {
        var needed: HistoryMarkerItem? = null

        // The scan breaks on the first match, so with duplicates the earliest item wins; for
        // example, markers [3, 5, 5] with marker 5 return the item at index 1.
        for (item in items) {
            if (item.marker == marker) {
                needed = item
                break
            }
        }

        return needed
    }
}
