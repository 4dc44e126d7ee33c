/*
 * Contract for a stream of the info state of a superexpress bet, which carries its outcomes count.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate

import com.meldalor.betting2.domain.data.SuperexpressBetInfoState

import io.reactivex.Observable

interface ISuperexpressBetInfoStateProvider {
    val rxSuperexpressBetInfoState: Observable<SuperexpressBetInfoState>
}
