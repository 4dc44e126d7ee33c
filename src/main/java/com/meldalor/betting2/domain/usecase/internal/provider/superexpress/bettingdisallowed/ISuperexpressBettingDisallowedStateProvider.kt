/*
 * Contract exposing an optional superexpress betting-disallowed state as an observable; None means
 * no such state is present.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.bettingdisallowed

import com.meldalor.betting2.domain.data.SuperexpressBettingDisallowedState
import com.gojuno.koptional.Optional

import io.reactivex.Observable

internal interface ISuperexpressBettingDisallowedStateProvider {
    val rxBettingDisallowedState: Observable<Optional<SuperexpressBettingDisallowedState>>
}
