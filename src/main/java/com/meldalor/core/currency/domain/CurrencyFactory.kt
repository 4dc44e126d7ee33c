/*
 * Builds currency objects tagged with the app's variant. It wraps a JDK Currency when Java
 * recognizes the code and otherwise keeps the raw code.
 */
package com.meldalor.core.currency.domain

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.currency.domain.internal.wrapper.CurrencyCodeWrapper
import com.meldalor.core.currency.domain.internal.wrapper.CurrencyInstanceWrapper

import java.util.Currency
import java.util.Locale

import javax.inject.Inject

class CurrencyFactory @Inject constructor(
    private val appMetaInfo: IAppMetaInfo,
) : ICurrencyFactory {

    override fun getInstance(currencyCode: String): ICurrency {
        // Currency.getInstance throws for codes outside ISO 4217, and such codes fall back to
        // CurrencyCodeWrapper instead of failing.
        return try {
            CurrencyInstanceWrapper(
                Currency.getInstance(currencyCode),
                appMetaInfo.appVariant
            )
        } catch (e: Exception) {
            CurrencyCodeWrapper(currencyCode, appMetaInfo.appVariant)
        }
    }

    /**
     * There is no fallback here, so an exception from Currency.getInstance for the locale reaches
     * the caller.
     */
    override fun getInstance(locale: Locale): ICurrency {
        return CurrencyInstanceWrapper(
            Currency.getInstance(locale),
            appMetaInfo.appVariant
        )
    }
}
