package com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.BetCarouselState

import io.reactivex.Observable

interface ICarouselStateProvider {
    /**
     * Emits with the [BetCarouselState] on every coupon state update.
     */
    val rxCarouselState: Observable<BetCarouselState>

    /**
     * Emits whether the stake carousel should be shown.
     */
    val rxCarouselIsVisible: Observable<Boolean>
}
