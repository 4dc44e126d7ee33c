package com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.SingleBetInfoState

import io.reactivex.Observable

/**
 * Source of the bet info for a single bet.
 */
interface ISingleBetInfoStateProvider {
    /**
     * Emits with the [SingleBetInfoState] on every coupon state update.
     */
    val rxSingleBetInfoState: Observable<SingleBetInfoState>
}
