/*
 * Saves the current stake into the last-known stake cache. If the stake data is not Monetary or
 * its stake is null, it returns an already completed Completable and writes nothing.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.core.domain.Amount
import com.meldalor.data.cache.contract.ICache

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal object BetUCInteractionWriteCurrentStakeToLastKnownStakeCacheClosure2 : Function<Pair<MonetaryValuesPack, ICache<Amount>>, CompletableSource> {
    override fun apply(cacheWithMonetaryInput: Pair<MonetaryValuesPack, ICache<Amount>>): CompletableSource {
        val (monetaryInput, stakeCache) = cacheWithMonetaryInput

        // Only StakeData.Monetary is checked for a stake. Every other subtype falls to an already
        // completed Completable, so downstream steps still proceed.
        return when (val stakeData = monetaryInput.stakeData) {
            is StakeData.Monetary -> {
                stakeData.stake?.let {
                    stakeCache.write(it, 0L)
                } ?: Completable.complete()
            }
            else -> Completable.complete()
        }
    }
}
