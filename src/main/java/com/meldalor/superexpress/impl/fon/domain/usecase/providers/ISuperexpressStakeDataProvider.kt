/*
 * Pairs a setter for a nullable manual stake, flagged when restored from saved state, with an
 * observable StakeData stream.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.betting.api.domain.data.StakeData

import io.reactivex.Observable

import java.math.BigDecimal

interface ISuperexpressStakeDataProvider {
    fun setManualStakeValue(value: BigDecimal?, isRestoredFromSavedState: Boolean)

    val rxStakeData: Observable<StakeData>
}
