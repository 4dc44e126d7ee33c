/*
 * Contract for superexpress bet placement: an observable of the latest status, None when empty,
 * and completables to place a bet or clear status.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.betprocess

import com.meldalor.betting.domain.controller.BetPlaceStatus
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface ISuperexpressBetProcessProvider {

    val rxBetPlaceStatus: Observable<Optional<BetPlaceStatus>>

    fun placeBet(): Completable
    fun resetStatus(): Completable
}
