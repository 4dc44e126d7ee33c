package com.meldalor.betting.domain.data

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.core.domain.Amount
import com.meldalor.sdk.bet.model.CouponType
import java.math.BigDecimal

/**
 * Stand-in for the old top-level com.meldalor.defaultStake: the fixed stake in RUB that a coupon
 * type starts with, the same values as betting.commons.ext.defaultStake of the new version.
 */
fun defaultStake(couponType: CouponType): Amount = when (couponType) {
    CouponType.SINGLE -> Amount(BigDecimal.valueOf(30), CurrencyFactory.getInstance("RUB"))
    CouponType.EXPRESS -> Amount(BigDecimal.valueOf(20), CurrencyFactory.getInstance("RUB"))
    CouponType.SYSTEM -> Amount(BigDecimal.valueOf(50), CurrencyFactory.getInstance("RUB"))
}

@JvmName("defaultStakeOf")
fun CouponType.defaultStake(): Amount = defaultStake(this)
