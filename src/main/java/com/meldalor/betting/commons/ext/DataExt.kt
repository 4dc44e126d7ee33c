/*
 * Converts an Amount into a target currency on the IO scheduler and rounds the result up to a
 * fixed number of fractional digits. It also supplies a default stake in RUB for each coupon type.
 */
package com.meldalor.betting.commons.ext

import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.currency.api.domain.ICurrencyConverter
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.coupon.api.domain.data.CouponType
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

fun ICurrencyConverter.toUserCurrency(
    amount: Amount,
    profileWatcher: IProfileController.Watcher
): Single<BigDecimal> {
    // The currency and scale are read when the function is called, not on subscription, so later
    // profile changes do not affect this Single.
    val userCurrency = profileWatcher.currency
    val userCurrencyFracSize = profileWatcher.fracSize
    // CEILING rounds toward positive infinity. With a scale of 2, 12.341 becomes 12.35 and -12.349
    // becomes -12.34.
    return convert(amount.value, amount.currency, userCurrency)
        .map { it.setScale(userCurrencyFracSize, RoundingMode.CEILING) }
        .subscribeOn(Schedulers.io())
}

/**
 * Same conversion and rounding, but the caller supplies the currency and scale instead of the
 * profile watcher.
 */
fun ICurrencyConverter.toUserCurrency(
    amount: Amount,
    userCurrency: ICurrency,
    fracSize: Int
): Single<BigDecimal> {
    return convert(amount.value, amount.currency, userCurrency)
        .map { it.setScale(fracSize, RoundingMode.CEILING) }
        .subscribeOn(Schedulers.io())
}

/**
 * The stake depends only on the coupon type. Its currency is RUB whatever the user's profile
 * currency is.
 */
fun defaultStake(currencyFactory: ICurrencyFactory, couponType: CouponType): Amount {
    return when (couponType) {
        CouponType.SINGLE -> Amount(BigDecimal.valueOf(30), currencyFactory.getInstance("RUB"))
        CouponType.EXPRESS -> Amount(BigDecimal.valueOf(20), currencyFactory.getInstance("RUB"))
        CouponType.SYSTEM -> Amount(BigDecimal.valueOf(50), currencyFactory.getInstance("RUB"))
    }
}
