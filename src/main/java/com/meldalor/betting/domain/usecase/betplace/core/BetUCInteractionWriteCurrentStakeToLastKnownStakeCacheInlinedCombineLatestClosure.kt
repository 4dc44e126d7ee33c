/*
 * Combines the latest monetary values pack and stake cache into one Pair, monetary pack first,
 * which is the order the cache-writing closure destructures.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.core.domain.Amount
import com.meldalor.data.cache.contract.ICache

import io.reactivex.functions.BiFunction

class BetUCInteractionWriteCurrentStakeToLastKnownStakeCacheInlinedCombineLatestClosure : BiFunction<MonetaryValuesPack, ICache<Amount>, Pair<MonetaryValuesPack, ICache<Amount>>> {
    override fun apply(
        monetaryValuesPack: MonetaryValuesPack,
        stakeCache: ICache<Amount>
    ) = monetaryValuesPack to stakeCache
}
