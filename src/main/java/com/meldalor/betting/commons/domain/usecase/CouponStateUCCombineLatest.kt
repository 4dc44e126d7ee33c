package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.data.AugmentedBetType
import com.meldalor.coupon.api.domain.data.AcceptedCouponItem
import com.meldalor.coupon.api.domain.data.BetType
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import io.reactivex.functions.BiFunction

/**
 * Resolves the bet type for the given coupon items; without a selected bet type a single item
 * gives a single bet and anything else an express. System bets are limited to the item count minus one.
 */
internal class CouponStateUCCombineLatest<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    /**
     * Inputs are cast at runtime: the first must be a list of accepted coupon items, the second an
     * Optional of AugmentedBetType, or a ClassCastException is thrown.
     */
    override fun apply(couponItems: T1, betTypeOptional: T2): R {
        val betType = when (val optional = betTypeOptional as Optional<*>) {
            is Some<*> -> optional.value as AugmentedBetType
            is None -> {
                // An empty list also falls through to express here.
                if ((couponItems as List<*>).size == 1) {
                    // With exactly one item the single bet takes that item's composite quote ID.
                    AugmentedBetType.Single(BetType.Single((couponItems.first() as AcceptedCouponItem).compositeQuoteID))
                } else {
                    AugmentedBetType.Express(BetType.Express)
                }
            }
        }

        return (when (betType) {
            is AugmentedBetType.Single, is AugmentedBetType.Express -> betType
            is AugmentedBetType.System -> {
                // Caps the system size below the item count, e.g. a system of 4 with 3 items
                // becomes a system of 2, keeping the selection mode flag.
                AugmentedBetType.System(
                    betType.type.copy(
                        betsInSystem = betType.type.betsInSystem.coerceAtMost((couponItems as List<*>).size - 1)
                    ),
                    betType.isInSystemSelectionMode
                )
            }
        }) as R
    }
}
