/*
 * Streams stake data and takes stake values from manual input (nullable, possibly restored from
 * saved state), a carousel item or a fast bet. The setters return nothing, while saving, resetting
 * and tracking return Completables.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.stake

import com.meldalor.betting.api.domain.data.CarouselItemPayload
import com.meldalor.betting.api.domain.data.StakeData

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

interface IStakeDataProvider {

    val rxStakeData: Observable<StakeData>

    fun setManualStakeValue(value: BigDecimal?, isRestoredFromSavedState: Boolean)

    fun setCarouselStakeValue(value: CarouselItemPayload.Stake)

    fun setFastBetStakeValue(value: BigDecimal)

    fun trackCouponChanges(): Completable

    fun saveLastStake(value: BigDecimal): Completable

    fun resetStakeValue(): Completable
}
