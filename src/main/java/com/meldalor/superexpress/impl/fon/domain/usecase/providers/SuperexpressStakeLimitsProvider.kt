/*
 * Combines the latest successful-outcome count with optional per-outcome minimum and maximum
 * stakes into optional stake limits for a Super Express coupon. Any new value from one of the
 * three sources recomputes the limits, and nothing is emitted until all three have emitted at
 * least once.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.meldalor.betting.api.domain.data.StakeLimits
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal

internal class SuperexpressStakeLimitsProvider(
    rxSuccessfulOutcomesCount: Observable<Int>,
    rxMinStake: Observable<Optional<BigDecimal>>,
    rxMaxStake: Observable<Optional<BigDecimal>>
) : ISuperexpressStakeLimitsProvider {
    override val rxStakeLimits: Observable<Optional<StakeLimits>> =
        Observables.combineLatest(
            rxSuccessfulOutcomesCount,
            rxMinStake,
            rxMaxStake
        ).map { (successfulOutcomesCount, rawMinStake, rawMaxStake) ->
            val minStake = rawMinStake.toNullable()
            val maxStake = rawMaxStake.toNullable()
            // If neither bound is present, the result is None rather than limits with two empty
            // bounds.
            if (minStake == null && maxStake == null) {
                None
            } else {
                // Only the minimum scales. With a minimum of 10, a maximum of 500 and 3 outcomes,
                // the limits are 30 and 500. With 0 outcomes, the product 0 is raised back to 10.
                StakeLimits.Permissive.Normal(
                    min = minStake?.let {
                        // The minimum stake for a Super Express coupon scales with the number of successful
                        // outcomes and cannot be lower than the minimum stake for an individual outcome.
                        (minStake * successfulOutcomesCount.toBigDecimal()).coerceAtLeast(minStake)
                    },
                    max = maxStake
                ).toOptional()
            }
        }
}
