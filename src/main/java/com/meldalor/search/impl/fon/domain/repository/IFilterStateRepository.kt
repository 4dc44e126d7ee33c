/*
 * Exposes a boolean live-only filter as a stream, a current value and a toggle.
 */
package com.meldalor.search.impl.fon.domain.repository

import io.reactivex.Observable

interface IFilterStateRepository {

    val rxIsShowingLiveOnly: Observable<Boolean>

    val rxIsShowingLiveOnlyValue: Boolean

    fun reversValueInFxIsShowingLiveOnly()
}
