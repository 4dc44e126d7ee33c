/*
 * Extracts the stake data from a monetary values pack, so a stream of packs becomes a stream of
 * stake data.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import io.reactivex.functions.Function

internal object BetUCRxPotentialWinAmountClosure : Function<MonetaryValuesPack, StakeData> {
    override fun apply(it: MonetaryValuesPack): StakeData = it.stakeData
}
