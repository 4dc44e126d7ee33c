package com.meldalor.core.currency;

import java.util.Currency;
import java.util.Locale;

public class CurrencyFactory {
    /**
     * Trying to create a valid currency object by its code or at least a wrapper
     *
     * @param currencyCode - Currency code in ISO-4217 format
     * @return - Valid currency object or wrapper
     */
    public static ICurrency getInstance(String currencyCode) {
        // Any failure, including an unknown code or null, falls through to the code wrapper
        // instead of being thrown.
        try {
            return new CurrencyInstanceWrapper(Currency.getInstance(currencyCode));
        } catch (Exception ignored) {
        }
        return new CurrencyCodeWrapper(currencyCode);
    }

    /**
     * Trying to create a valid currency object by locale
     *
     * @param locale - Locale
     * @return - Valid currency object
     */
    public static ICurrency getInstance(Locale locale) {
        // No fallback here: a locale without a currency makes Currency.getInstance throw.
        return new CurrencyInstanceWrapper(Currency.getInstance(locale));
    }

    /**
     * Wrapping the given currency in our interface
     *
     * @param currency - Source currency object
     * @return Wrapper with currency object
     */
    public static ICurrency wrap(Currency currency) {
        // The given currency must not be null, since the wrapper constructor reads its code.
        return new CurrencyInstanceWrapper(currency);
    }
}
