/*
 * Keeps the current stake in a BehaviorRelay. The relay starts with a manual monetary stake of
 * null, so new subscribers get a value right away and combineLatest consumers are not held back.
 * Each setManualStakeValue call replaces that value.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.betting.api.domain.data.BetInputSource
import com.meldalor.betting.api.domain.data.StakeData
import com.jakewharton.rxrelay2.BehaviorRelay

import java.math.BigDecimal

class SuperexpressStakeDataProvider : ISuperexpressStakeDataProvider {

    override val rxStakeData: BehaviorRelay<StakeData> = BehaviorRelay.createDefault(
        StakeData.Monetary(
            stake = null,
            source = BetInputSource.Monetary.Manual(isRestoredFromSavedState = false)
        )
    )

    /**
     * A null value clears the stake. The flag is stored in the source so consumers can tell a
     * restored value from one the user typed.
     */
    override fun setManualStakeValue(value: BigDecimal?, isRestoredFromSavedState: Boolean) {
        rxStakeData.accept(
            StakeData.Monetary(
                stake = value,
                source = BetInputSource.Monetary.Manual(isRestoredFromSavedState)
            )
        )
    }
}
