/*
 * Contract for a stream of the superexpress carousel state, with its deposit and auto-select
 * items.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate

import com.meldalor.betting2.domain.data.SuperexpressBetCarouselState

import io.reactivex.Observable

interface ISuperexpressCarouselStateProvider {
    val rxCarouselState: Observable<SuperexpressBetCarouselState>
}
