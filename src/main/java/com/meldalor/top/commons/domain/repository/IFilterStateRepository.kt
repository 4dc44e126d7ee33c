/*
 * Exposes the live-filter flag as a stream, as a current value and as a toggle.
 */
package com.meldalor.top.commons.domain.repository

import io.reactivex.Observable

interface IFilterStateRepository {

    val rxLiveFilterEnabled: Observable<Boolean>

    val rxLiveFilterEnabledValue: Boolean

    fun reverseValueInRxLiveFilter()
}
