/*
 * Declares a single observable stream of BetInputState for consumers of bet input.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.betting.api.domain.data.BetInputState

import io.reactivex.Observable

interface ISuperexpressBetInputStateProvider {
    val rxInputState: Observable<BetInputState>
}
