/*
 * Keeps a single live-filter flag in a relay that starts false, and lets callers flip it or read
 * it synchronously.
 */
package com.meldalor.top.commons.domain.repository

import com.jakewharton.rxrelay2.BehaviorRelay

import javax.inject.Inject

class FilterStateRepository @Inject constructor() :
    IFilterStateRepository {

    override val rxLiveFilterEnabled: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    override fun reverseValueInRxLiveFilter() {
        // The relay is created with a default, so value is set and each call emits the negation.
        rxLiveFilterEnabled.value?.let { rxLiveFilterEnabled.accept(!it) }
    }

    override val rxLiveFilterEnabledValue: Boolean
        get() = rxLiveFilterEnabled.value!!

}
