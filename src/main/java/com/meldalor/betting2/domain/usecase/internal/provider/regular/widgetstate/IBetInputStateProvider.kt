/*
 * Contract for a source that streams bet input states as an Observable.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.BetInputState

import io.reactivex.Observable

internal interface IBetInputStateProvider {
    val rxInputState: Observable<BetInputState>
}
