/*
 * Predicate that passes a list of history marker items only if some item's marker equals the
 * marker given at construction.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.dto.HistoryMarkerItem

import io.reactivex.functions.Predicate

internal class SubscriptionsRepositoryWatchMarkerClosure(val marker: Long) : Predicate<List<HistoryMarkerItem>> {
    override fun test(list: List<HistoryMarkerItem>): Boolean {
        var itemFromList: HistoryMarkerItem? = null

        // The loop stops at the first match; an empty list, or one with no equal marker, leaves
        // itemFromList null and the test fails.
        for (item in list) {
            if (item.marker == marker) {
                itemFromList = item
                break
            }
        }

        return itemFromList != null
    }
}
