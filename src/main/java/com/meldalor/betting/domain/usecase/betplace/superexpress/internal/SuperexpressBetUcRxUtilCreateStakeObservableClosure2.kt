/*
 * Widens a monetary stake to the general StakeData type without changing it, so monetary values
 * can flow into a stream typed as StakeData.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress.internal

import com.meldalor.betting.domain.data.StakeData
import io.reactivex.functions.Function

internal object SuperexpressBetUcRxUtilCreateStakeObservableClosure2 : Function<StakeData.Monetary, StakeData> {
    override fun apply(it: StakeData.Monetary): StakeData = it
}
