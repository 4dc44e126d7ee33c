/*
 * Streams the betting-disallowed state; an empty Optional emission means no such state is present.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.bettingdisallowed

import com.meldalor.betting.api.domain.data.BettingDisallowedState
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IBettingDisallowedStateProvider {
    val rxBettingDisallowedState: Observable<Optional<BettingDisallowedState>>
}
