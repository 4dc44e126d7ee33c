/*
 * Declares an observable, optional SuperexpressBettingDisallowedState; an empty Optional carries
 * no disallowed state to consumers.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBettingDisallowedState
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface ISuperexpressBettingDisallowedStateProvider {
    val rxBettingDisallowedState: Observable<Optional<SuperexpressBettingDisallowedState>>
}
