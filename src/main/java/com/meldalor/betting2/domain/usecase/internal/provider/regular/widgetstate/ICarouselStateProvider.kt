/*
 * Contract for two separate streams, one of carousel state and one of whether the carousel is
 * visible.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.BetCarouselState

import io.reactivex.Observable

internal interface ICarouselStateProvider {
    val rxCarouselState: Observable<BetCarouselState>
    val rxCarouselIsVisible: Observable<Boolean>
}
