/*
 * Formats permissive stake limits as text: each present bound is formatted as money in the given
 * currency and locale, and the results are then combined by the receiver's one- and two-argument
 * string overloads.
 */
package com.meldalor.betting.impl.ui.mapper

import com.meldalor.betting.api.domain.data.StakeLimits
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import java.util.Locale

/**
 * Форматирует пределы ставки: минимум и максимум, либо только минимум;
 * без минимума возвращает пустую строку
 */
fun ICurrencyFormatter.format(
    limits: StakeLimits.Permissive,
    currency: ICurrency,
    locale: Locale = this.locale
): String {
    val minLimit = limits.min
    val maxLimit = limits.max

    return when {
        minLimit != null && maxLimit != null ->
            format(
                format(minLimit.toDouble(), currency, locale),
                format(maxLimit.toDouble(), currency, locale)
            )

        // A max without a min falls to the empty-string branch, so a lone maximum is never shown.
        minLimit != null ->
            format(
                format(minLimit.toDouble(), currency, locale)
            )

        else -> ""
    }
}
