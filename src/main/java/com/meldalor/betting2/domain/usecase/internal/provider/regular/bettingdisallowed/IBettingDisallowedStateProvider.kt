/*
 * Exposes one stream of optional betting-disallowed states for code that only needs to observe it.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.bettingdisallowed

import com.meldalor.betting2.domain.data.BettingDisallowedState
import com.gojuno.koptional.Optional

import io.reactivex.Observable

internal interface IBettingDisallowedStateProvider {
    val rxBettingDisallowedState: Observable<Optional<BettingDisallowedState>>
}
