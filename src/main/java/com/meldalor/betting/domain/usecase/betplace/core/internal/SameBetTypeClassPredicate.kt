/*
 * Treats two bet types as equal when they have the same class, whatever their properties hold.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.coupon.domain.data.BetType
import io.reactivex.functions.BiPredicate

internal object SameBetTypeClassPredicate : BiPredicate<BetType, BetType> {
    override fun test(betType1: BetType, betType2: BetType): Boolean =
        betType1::class == betType2::class
}
