/*
 * Rx mapping function that widens a monetary stake to the general StakeData type without changing
 * it.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.StakeData
import io.reactivex.functions.Function

internal object BetUcRxUtilCreateInitialStakeDataObservableClosure3 : Function<StakeData.Monetary, StakeData> {
    override fun apply(monetary: StakeData.Monetary): StakeData {
        return monetary
    }
}
