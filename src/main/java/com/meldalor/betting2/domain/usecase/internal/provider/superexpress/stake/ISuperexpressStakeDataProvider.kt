/*
 * Contract exposing the current stake as a stream, plus a setter for a manually entered stake
 * value.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.stake

import com.meldalor.betting2.domain.data.StakeData

import io.reactivex.Observable

import java.math.BigDecimal

interface ISuperexpressStakeDataProvider {
    val rxStakeData: Observable<StakeData>
    fun setManualStakeValue(value: BigDecimal?)
}
