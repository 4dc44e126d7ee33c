/*
 * Streams bonus funds in game, with Optional marking an absent value.
 */
package com.meldalor.loyalty.api.domain.usecase

import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface ILoyaltyProgressesUC {
    fun getRxBonusFundsInGame(): Observable<Optional<Double>>
}
