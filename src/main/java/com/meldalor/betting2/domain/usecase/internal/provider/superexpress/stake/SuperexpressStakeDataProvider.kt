/*
 * Keeps the superexpress stake in a BehaviorRelay that starts as an empty manual monetary stake,
 * so each new subscriber at once gets the latest value. setManualStakeValue replaces that value,
 * and passing null clears the stake.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.stake

import com.meldalor.betting2.domain.data.BetInputSource
import com.meldalor.betting2.domain.data.StakeData
import com.jakewharton.rxrelay2.BehaviorRelay

import java.math.BigDecimal

internal class SuperexpressStakeDataProvider : ISuperexpressStakeDataProvider {

    override val rxStakeData: BehaviorRelay<StakeData> = BehaviorRelay.createDefault<StakeData>(
        StakeData.Monetary(
            stake = null, source = BetInputSource.Monetary.Manual
        )
    )

    override fun setManualStakeValue(value: BigDecimal?) {
        rxStakeData.accept(StakeData.Monetary(stake = value, source = BetInputSource.Monetary.Manual))
    }
}
