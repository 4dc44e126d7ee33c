/*
 * Keeps one live-only filter flag in a BehaviorRelay that starts as false; callers can observe it,
 * read it synchronously, or flip it, which pushes the new value to subscribers.
 */
package com.meldalor.search.impl.fon.domain.repository

import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

class FilterStateRepository @Inject constructor() : IFilterStateRepository {

    override val rxIsShowingLiveOnly: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override val rxIsShowingLiveOnlyValue: Boolean
        get() = rxIsShowingLiveOnly.value!!

    override fun reversValueInFxIsShowingLiveOnly() {
        val current = rxIsShowingLiveOnly.value
        if (current != null) {
            rxIsShowingLiveOnly.accept(!current)
        }
    }
}
