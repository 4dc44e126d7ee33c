/*
 * Formats money for display with the current locale and the profile's currency and fraction size.
 * The numeric overloads pick a digit count through calculateFracSize. They then use the currency's
 * own symbol formatting or, when the symbol is off or the variant is FON_RU, a symbol-free
 * NumberFormat. The Limits overloads insert formatted bounds into the injected string templates,
 * and the balance overloads fix precision at two digits.
 */
package com.meldalor.core.money.impl.domain

import android.content.res.Resources
import androidx.annotation.StringRes
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.api.domain.Limits
import com.meldalor.core.profile.api.domain.IProfileController
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor

class CurrencyFormatter(
    private val localeManager: ILocaleManager,
    val resources: Resources,
    private val profileWatcher: IProfileController.Watcher,
    private val currencyStringRes: CurrencyStringRes,
    private val appMetaInfo: IAppMetaInfo
) : ICurrencyFormatter {

    companion object {
        private const val BALANCE_FRAC_SIZE = 2
    }

    /**
     * These are getters rather than stored values, so a locale or profile change shows up in the
     * next call's defaults.
     */
    override val locale: Locale
        get() = localeManager.locale

    override val currency: ICurrency
        get() = profileWatcher.currency

    override val fracSize: Int
        get() = profileWatcher.fracSize

    override fun format(limits: Limits, locale: Locale): String {
        val min = limits.min
        val max = limits.max
        // Both bounds give a from-to string and only min gives a from string. When min is null the
        // result is empty even if max is set.
        return when {
            min != null && max != null -> {
                resources.getString(
                    currencyStringRes.limitsFromTo,
                    format(min.toDouble(), limits.currency, locale),
                    format(max.toDouble(), limits.currency, locale)
                )
            }
            min != null -> {
                resources.getString(
                    currencyStringRes.limitsFrom,
                    format(min.toDouble(), limits.currency, locale)
                )
            }
            else -> {
                ""
            }
        }
    }

    override fun format(
        amount: Double,
        currency: ICurrency,
        locale: Locale,
        frac: Int,
        roundingMode: RoundingMode,
        withCurrencySymbol: Boolean
    ): String = calculateFracSize(amount, frac).let { calFrac ->
        if (withCurrencySymbol && (appMetaInfo.appVariant != AppVariant.FON_RU)) {
            currency.format(
                amount = amount,
                fractionDigits = calFrac,
                locale = locale,
                roundingMode = roundingMode
            )
        } else {
            // The minimum is 0 and the maximum is calFrac fraction digits, so trailing zeros are
            // dropped: 12.50 with calFrac 2 prints as 12.5.
            currency.createNumberFormat(
                minFractionDigits = 0,
                maxFractionDigits = calFrac,
                withCurrencySymbol = false,
                locale = locale
            ).apply {
                // Applies the caller's rounding, which defaults to FLOOR, so 1.239 with two digits
                // prints as 1.23.
                setRoundingMode(roundingMode)
            }.format(amount)
        }
    }

    override fun format(
        amount: BigDecimal,
        currency: ICurrency,
        locale: Locale,
        frac: Int,
        roundingMode: RoundingMode,
        withCurrencySymbol: Boolean
    ): String {
        val calFrac = calculateFracSize(amount, frac)
        return if (withCurrencySymbol && (appMetaInfo.appVariant != AppVariant.FON_RU)) {
            currency.format(amount, calFrac, locale, roundingMode)
        } else {
            currency.createNumberFormat(0, calFrac, false, locale).apply {
                setRoundingMode(roundingMode)
            }.format(amount)
        }
    }

    /**
     * Always uses the currency's own formatting, without the FON_RU check that the other numeric
     * overloads make.
     */
    override fun format(
        amount: Amount,
        locale: Locale,
        frac: Int,
        roundingMode: RoundingMode
    ) = calculateFracSize(amount, frac).let { amount.currency.format(amount.value, it, locale, roundingMode) }

    /**
     * Wraps an already formatted string in the lower-bound-only template.
     */
    override fun format(from: String): String {
        return resources.getString(currencyStringRes.limitsFrom, from)
    }


    override fun format(from: String, to: String): String {
        return resources.getString(currencyStringRes.limitsFromTo, from, to)
    }

    /**
     * Fixes the digits at BALANCE_FRAC_SIZE instead of the profile fracSize. Rounding stays FLOOR,
     * and the symbol stays on unless the variant is FON_RU.
     */
    override fun balanceFormat(
        amount: Double,
        currency: ICurrency,
        locale: Locale
    ) = format(amount, currency, locale, BALANCE_FRAC_SIZE)

    override fun balanceFormat(amount: Amount, locale: Locale) = format(amount, locale, BALANCE_FRAC_SIZE)

    /**
     * Mirrors format(limits) with two-digit balance precision, including the empty result when min
     * is null.
     */
    override fun balanceFormat(limits: Limits, locale: Locale): String {
        val min = limits.min
        val max = limits.max
        return when {
            min != null && max != null -> {
                resources.getString(
                    currencyStringRes.limitsFromTo,
                    balanceFormat(min.toDouble(), limits.currency, locale),
                    balanceFormat(max.toDouble(), limits.currency, locale)
                )
            }
            min != null -> {
                resources.getString(
                    currencyStringRes.limitsFrom,
                    balanceFormat(min.toDouble(), limits.currency, locale)
                )
            }
            else -> {
                ""
            }
        }
    }

    class CurrencyStringRes(
        @StringRes val limitsFromTo: Int,
        @StringRes val limitsFrom: Int
    )

    // Whole amounts are shown without a fractional part, except for the FON_BY variant
    private fun calculateFracSize(amount: Double, frac: Int = BALANCE_FRAC_SIZE): Int {
        /**
         * floor equals ceil only for a value with no fractional part. So 25.0 gets 0 digits and
         * 25.1 keeps frac, while FON_BY keeps frac even for 25.0.
         */
        return if (floor(amount) == ceil(amount) && appMetaInfo.appVariant != AppVariant.FON_BY) {
            0
        } else {
            frac
        }
    }

    /**
     * Both wrappers delegate to the Double check, so the whole-number test runs on the value
     * converted to Double.
     */
    private fun calculateFracSize(amount: BigDecimal, frac: Int = BALANCE_FRAC_SIZE): Int {
        return calculateFracSize(amount.toDouble(), frac)
    }

    private fun calculateFracSize(amount: Amount, frac: Int = BALANCE_FRAC_SIZE): Int {
        return calculateFracSize(amount.value.toDouble(), frac)
    }
}
