/*
 * Maps a throwable to a failed LineupData resource, so an Rx chain can emit the error as a Failure
 * value.
 */
package com.meldalor.history.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.event.domain.model.LineupData

import io.reactivex.functions.Function

internal object CouponHistoryUCGoToEventClosure : Function<Throwable, Resource<LineupData>> {
    override fun apply(error: Throwable): Resource.Failure<LineupData> =
            Resource.Failure(error)
}
