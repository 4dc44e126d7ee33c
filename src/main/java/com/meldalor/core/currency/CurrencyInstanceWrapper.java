/*
 * Wraps a java.util.Currency, taking the code from it and delegating symbols, default digits and
 * currency formatting to it. When the code is RUB, the shared ruble helpers from the base class
 * take over instead. Parceling writes only the code and rebuilds the Currency from it on read.
 */
package com.meldalor.core.currency;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

class CurrencyInstanceWrapper extends AbstractCurrencyWrapper {
    private static final String CODE_RUB = "RUB";

    private final Currency currency;

    /**
     * A null currency fails here on getCurrencyCode, so a constructed instance always holds a
     * Currency.
     */
    CurrencyInstanceWrapper(Currency currency) {
        super(currency.getCurrencyCode());
        this.currency = currency;
    }

    public String getSymbol() {
        String specialSymbol = getSpecialSymbol(null);
        // Symbols for codes other than RUB come from Currency.getSymbol, which uses the default
        // display locale.
        return specialSymbol != null ? specialSymbol : currency.getSymbol();
    }

    public String getSymbol(Locale inLocale) {
        String specialSymbol = getSpecialSymbol(inLocale);
        return specialSymbol != null ? specialSymbol : currency.getSymbol(inLocale);
    }

    public int getDefaultFractionDigits() {
        // Taken from the Currency, for example 2 for USD and 0 for JPY.
        return currency.getDefaultFractionDigits();
    }

    public NumberFormat getNumberFormat(int minFractionDigits, int maxFractionDigits, boolean withCurrency, Locale locale) {
        NumberFormat specialResult = getSpecialNumberFormat(minFractionDigits, maxFractionDigits, withCurrency, locale);
        if (specialResult != null) {
            return specialResult;
        }
        NumberFormat result = withCurrency ? NumberFormat.getCurrencyInstance(locale) : NumberFormat.getInstance(locale);
        // setCurrency makes the format use the wrapped currency instead of the locale's own. The
        // digit limits are set afterwards, so the caller's values are the ones that apply.
        if (withCurrency) {
            result.setCurrency(currency);
        }
        result.setMinimumFractionDigits(minFractionDigits);
        result.setMaximumFractionDigits(maxFractionDigits);
        return result;
    }

    /**
     * Uses the same fixed-digit rounding as the code wrapper, but the sign and its placement come
     * from the wrapped Currency and the locale.
     */
    public String format(double amount, int minFractionDigits, Locale locale, RoundingMode roundingMode) {
        String specialResult = getSpecialFormat(amount, minFractionDigits, locale, roundingMode);
        if (specialResult != null) {
            return specialResult;
        }
        NumberFormat nf = getNumberFormat(minFractionDigits, minFractionDigits, true, locale);
        nf.setRoundingMode(roundingMode);
        return nf.format(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currency.getCurrencyCode());
    }

    protected CurrencyInstanceWrapper(Parcel in) {
        // Reads back the code written by writeToParcel; Currency.getInstance accepts it because it
        // originally came from a Currency.
        this(Currency.getInstance(in.readString()));
    }

    public static final Parcelable.Creator<CurrencyInstanceWrapper> CREATOR = new Parcelable.Creator<CurrencyInstanceWrapper>() {
        public CurrencyInstanceWrapper createFromParcel(Parcel source) {
            return new CurrencyInstanceWrapper(source);
        }

        public CurrencyInstanceWrapper[] newArray(int size) {
            return new CurrencyInstanceWrapper[size];
        }
    };
}
