/*
 * Creates currency objects either from a currency code or from a locale.
 */
package com.meldalor.core.currency.api.domain

import java.util.Locale

interface ICurrencyFactory {

    fun getInstance(currencyCode: String): ICurrency

    fun getInstance(locale: Locale): ICurrency
}
