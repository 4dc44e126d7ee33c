/*
 * Turns money amounts and min/max limit ranges into display strings, and passes the number
 * rendering to the currency object. The limit overloads pick a localized template and fill it from
 * the Double overloads. The Amount overloads use the amount's own currency. Default currency and
 * fraction size come from the profile watcher, while the balance variants fix the fraction size at
 * two digits.
 */
package com.meldalor.data.util

import android.content.res.Resources
import com.meldalor.R
import com.meldalor.betting2.domain.data.StakeLimits
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.vo.LimitsVO
import java.math.RoundingMode
import java.util.Locale

/**
 * Formatter for all currencies
 */
class CurrencyFormatter(private val locale: Locale,
                        private val resources: Resources,
                        private val profileWatcher: IProfileController.Watcher) {

    companion object {
        /**
         * The fraction-digit count that both balanceFormat overloads use in place of the profile's
         * fracSize.
         */
        private const val BALANCE_FRAC_SIZE = 2
    }

    /**
     * With both bounds the from-to template is used, and with only a min the from template is
     * used. A max without a min, or no bounds at all, gives an empty string. Each bound is cast to
     * Double and rendered in the limits' own currency.
     */
    fun format(limits: LimitsVO, locale: Locale = this.locale): String {
        return when {
            limits.min != null && limits.max != null ->
                resources.getString(R.string.limits_from_to,
                        format(limits.min as Double, limits.currency, locale),
                        format(limits.max as Double, limits.currency, locale))
            limits.min != null ->
                resources.getString(R.string.limits_from,
                        format(limits.min as Double, limits.currency, locale))
            else ->
                ""
        }
    }

    /**
     * Has the same case split as format(LimitsVO), but each bound goes through balanceFormat, so
     * it always shows BALANCE_FRAC_SIZE digits.
     */
    fun balanceFormat(limits: LimitsVO, locale: Locale = this.locale): String {
        return when {
            limits.min != null && limits.max != null ->
                resources.getString(R.string.limits_from_to,
                        balanceFormat(limits.min as Double, limits.currency, locale),
                        balanceFormat(limits.max as Double, limits.currency, locale))
            limits.min != null ->
                resources.getString(R.string.limits_from,
                        balanceFormat(limits.min as Double, limits.currency, locale))
            else ->
                ""
        }
    }

    /**
     * Matches format(LimitsVO), but the currency comes from the caller and is not read from the
     * limits.
     */
    fun format(limits: StakeLimits, currency: ICurrency, locale: Locale = this.locale): String {
        return when {
            limits.min != null && limits.max != null ->
                resources.getString(R.string.limits_from_to,
                        format(limits.min as Double, currency, locale),
                        format(limits.max as Double, currency, locale))
            limits.min != null ->
                resources.getString(R.string.limits_from,
                        format(limits.min as Double, currency, locale))
            else ->
                ""
        }
    }

    /**
     * Default arguments are evaluated on every call, so a change to the profile's currency or
     * fracSize affects the next call. FLOOR rounds toward negative infinity: with frac 2, 1.239
     * gives 1.23 and -1.231 gives -1.24.
     */
    fun format(amount: Double,
               currency: ICurrency = profileWatcher.currency,
               locale: Locale = this.locale,
               frac: Int = profileWatcher.fracSize,
               roundingMode: RoundingMode = RoundingMode.FLOOR,
               withCurrencySymbol: Boolean = true
    ): String {
        return if (withCurrencySymbol) {
            currency.format(amount, frac, locale, roundingMode)
        } else {
            // Without a symbol, the currency supplies a number format for frac digits, and the
            // rounding mode is set on it before formatting.
            val numberFormat = currency.getNumberFormat(0, frac, false, locale)
            numberFormat.roundingMode = roundingMode
            numberFormat.format(amount)
        }
    }

    fun format(amount: Amount, locale: Locale = this.locale,
               frac: Int = profileWatcher.fracSize,
               roundingMode: RoundingMode = RoundingMode.FLOOR): String {
        // The value is converted to Double first, so any digits beyond Double precision are lost.
        return amount.currency.format(amount.value.toDouble(), frac, locale, roundingMode)
    }

    fun balanceFormat(amount: Double,
                      currency: ICurrency = profileWatcher.currency,
                      locale: Locale = this.locale): String {
        // Rounding stays FLOOR and the symbol stays on, so 10.999 renders as 10.99 whatever the
        // profile's fraction size is.
        return format(amount, currency, locale, BALANCE_FRAC_SIZE)
    }

    fun balanceFormat(amount: Amount, locale: Locale = this.locale): String {
        return format(amount, locale, BALANCE_FRAC_SIZE)
    }
}
