/*
 * Contract for a stream of the superexpress stake-input widget state.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate

import com.meldalor.betting2.domain.data.BetInputState

import io.reactivex.Observable

interface ISuperexpressBetInputStateProvider {
    val rxInputState: Observable<BetInputState>
}
