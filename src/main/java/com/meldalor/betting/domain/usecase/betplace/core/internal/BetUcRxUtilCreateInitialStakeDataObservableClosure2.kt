/*
 * Builds the initial monetary stake as a Single, either from the last-known stake cache or as an
 * empty stake, and marks it as manual input in both cases.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.core.domain.Amount
import com.meldalor.data.cache.contract.ICache
import com.meldalor.betting.domain.data.defaultStake
import com.meldalor.sdk.bet.model.CouponType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class BetUcRxUtilCreateInitialStakeDataObservableClosure2(private val rxLastKnownStakeCache: Observable<ICache<Amount>>) :
    Function<Boolean, Single<StakeData.Monetary>> {

    override fun apply(useLastStake: Boolean): Single<StakeData.Monetary> {
        // Takes only the first cache instance emitted, and firstOrError signals an error if none
        // arrives. An empty cache read falls back to the default stake for a single coupon.
        return if (useLastStake) {
            rxLastKnownStakeCache
                .firstOrError()
                .flatMap { cache ->
                    cache.read()
                        .switchIfEmpty(Single.just(defaultStake(CouponType.SINGLE)))
                        .map { stake ->
                            StakeData.Monetary(
                                stake = stake,
                                source = BetInputSource.Manual
                            )
                        }
                }
        } else {
            // When the last stake is not wanted, the stake is left null rather than defaulted.
            Single.just(
                StakeData.Monetary(
                    stake = null,
                    source = BetInputSource.Manual
                )
            )
        }
    }
}
