/*
 * Contract for the current stake: rxStakeData publishes it, the setters replace it from manual,
 * fast-bet or carousel input, and the Completable methods persist, restore or refresh it.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.stake

import com.meldalor.betting2.domain.data.CarouselItemPayload
import com.meldalor.betting2.domain.data.StakeData

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

interface IStakeDataProvider {

    val rxStakeData: Observable<StakeData>

    fun setManualStakeValue(value: BigDecimal?)

    fun setFastBetStakeValue(value: BigDecimal)

    fun setCarouselStakeValue(value: CarouselItemPayload.Stake)

    fun resetStakeValue(): Completable

    fun saveLastStake(value: BigDecimal): Completable

    fun trackCouponChanges(): Completable
}
