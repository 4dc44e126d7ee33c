/*
 * Reads the last known stake from the cache as a Single of Optional. A cached amount becomes a
 * present value, and an empty read yields None, so the Single always emits instead of ending
 * without a value.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.core.domain.Amount
import com.meldalor.data.cache.contract.ICache
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Single
import io.reactivex.functions.Function

internal object BetUCInteractionFillStakeWithLastKnownStakeClosure : Function<ICache<Amount>, Single<Optional<Amount>>> {
    override fun apply(stakeCache: ICache<Amount>): Single<Optional<Amount>> = stakeCache
        .read()
        .map { it.toOptional() }
        .switchIfEmpty(Single.just(None))
}
