/*
 * Declares bet placement and status reset as Completable commands, next to an observable optional
 * placement status.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.betting.api.domain.data.BetPlaceStatus
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface ISuperexpressBetProcessProvider {
    fun placeBet(): Completable

    fun resetStatus(): Completable

    /**
     * An empty Optional here means no placement status is currently held.
     */
    val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>
}
