/*
 * Derives superexpress stake limits from the successful-outcomes count and optional min and max
 * stakes, recomputing whenever any input emits.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.limits

import com.meldalor.betting2.domain.data.StakeLimits
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal

class SuperexpressStakeLimitsProvider(
    rxSuccessfulOutcomesCount: Observable<Int>,
    rxMinStake: Observable<Optional<BigDecimal>>,
    rxMaxStake: Observable<Optional<BigDecimal>>
) : ISuperexpressStakeLimitsProvider {

    override val rxStakeLimits = Observables.combineLatest(
        rxSuccessfulOutcomesCount,
        rxMinStake,
        rxMaxStake
    ) { successfulOutcomesCount, minStake, maxStake ->
        val minStakeNullable = minStake.toNullable()
        val maxStakeNullable = maxStake.toNullable()
        // With neither bound present, the result is None rather than a StakeLimits holding two
        // nulls.
        if (minStakeNullable == null && maxStakeNullable == null) {
            None
        } else {
            // Min is scaled by the count but never drops below the base min: min 10 with count 3
            // gives 30, and with count 0 gives 10. Max passes through unchanged, and a missing min
            // stays null.
            StakeLimits(
                minStakeNullable?.multiply(successfulOutcomesCount.toBigDecimal())?.coerceAtLeast(minStakeNullable),
                maxStakeNullable
            ).toOptional()
        }
    }
}
