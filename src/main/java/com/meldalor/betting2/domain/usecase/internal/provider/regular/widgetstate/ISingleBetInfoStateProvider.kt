/*
 * Contract for a source that streams single-bet info states as an Observable.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.SingleBetInfoState

import io.reactivex.Observable

internal interface ISingleBetInfoStateProvider {
    val rxSingleBetInfoState: Observable<SingleBetInfoState>
}
