/*
 * Maps each app variant to its default currency and its default fraction size. The currency code
 * for a variant is turned into a currency object through the given factory.
 */
package com.meldalor.core.currency.api.domain

import com.meldalor.core.api.appinfo.AppVariant

object CurrencyUtils {
    fun defaultCurrency(currencyFactory: ICurrencyFactory, appVariant: AppVariant): ICurrency {
        // This when has no else branch and must be exhaustive, so a new AppVariant will not
        // compile until it is mapped here and in defaultFracSize.
        return when (appVariant) {
            AppVariant.FON_RU -> currencyFactory.getInstance("RUB")
            AppVariant.FON_FG -> currencyFactory.getInstance("FNC")
            AppVariant.FON_CY -> currencyFactory.getInstance("EUR")
            AppVariant.FON_KZ -> currencyFactory.getInstance("KZT")
            AppVariant.FON_BY -> currencyFactory.getInstance("BYN")
            AppVariant.FON_GR -> currencyFactory.getInstance("EUR")
            AppVariant.FON_UB -> currencyFactory.getInstance("UZS")
            AppVariant.FON_FB -> currencyFactory.getInstance("CAD")
            AppVariant.PARIBET_RU -> currencyFactory.getInstance("RUB")
        }
    }

    /**
     * Returns the code the factory's currency reports, not the literal string written above.
     */
    fun defaultCurrencyCode(currencyFactory: ICurrencyFactory, appVariant: AppVariant): String {
        return defaultCurrency(currencyFactory, appVariant).currencyCode
    }

    /**
     * Only FON_CY and FON_GR, the EUR variants above, get 2 digits; every other variant gets 0.
     */
    fun defaultFracSize(appVariant: AppVariant): Int {
        return when (appVariant) {
            AppVariant.FON_RU -> 0
            AppVariant.FON_FG -> 0
            AppVariant.FON_CY -> 2
            AppVariant.FON_KZ -> 0
            AppVariant.FON_BY -> 0
            AppVariant.FON_GR -> 2
            AppVariant.FON_UB -> 0
            AppVariant.FON_FB -> 0
            AppVariant.PARIBET_RU -> 0
        }
    }
}
