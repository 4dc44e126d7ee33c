package com.meldalor.core.currency;

import android.os.Parcelable;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Parcelable: implementations write just the currency code and restore from it.
 */
public interface ICurrency extends Parcelable {
    /**
     * Get the currency code in ISO-4217 format
     *
     * @return Currency code
     */
    String getCurrencyCode();

    /**
     * Getting a special character depending on the default locale
     *
     * @return special character
     */
    String getSymbol();

    /**
     * Getting a special character depending on the given locale
     *
     * @param inLocale - locale, according to which the icon is formed
     * @return special character
     */
    String getSymbol(Locale inLocale);

    /**
     * Getting the default number of digits after the comma
     *
     * @return The default number of digits after the decimal point
     */
    int getDefaultFractionDigits();

    /**
     * Getting a number format for formatting an amount in accordance with the currency and source locale
     *
     * @param minFractionDigits - Minimum number of digits after comma
     * @param maxFractionDigits The maximum number of digits after the decimal point
     * @param withCurrency      Flag showing the need to display the currency character. If false, the numbers are formatted
     * @param locale            Source locale to configure the format
     * @return A ready-made number format for formatting the amount
     */
    NumberFormat getNumberFormat(int minFractionDigits, int maxFractionDigits, boolean withCurrency, Locale locale);

    /**
     * Getting a finished string with an amount formatted in accordance with the currency
     *
     * @param amount            - Amount
     * @param minFractionDigits - Minimum accuracy
     * @param locale            - Locale to configure formatting
     * @param roundingMode      - Way to round
     * @return Formatted amount
     */
    String format(double amount, int minFractionDigits, Locale locale, RoundingMode roundingMode);
}
