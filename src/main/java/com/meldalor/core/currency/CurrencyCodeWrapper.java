/*
 * Wraps a bare currency code with no java.util.Currency behind it, so every value comes from the
 * code string and the caller's locale. Symbol lookups return the ruble sign for RUB and the code
 * itself for any other code. Formatting first tries the shared RUB format, and otherwise builds a
 * locale format whose currency sign is replaced by the code. The code alone is what the Parcel
 * carries and what equality compares.
 */
package com.meldalor.core.currency;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class CurrencyCodeWrapper extends AbstractCurrencyWrapper {
    public CurrencyCodeWrapper(String currencyCode) {
        super(currencyCode);
    }

    /**
     * For example, XYZ returns XYZ, while RUB returns the ruble sign.
     */
    public String getSymbol() {
        String specialSymbol = getSpecialSymbol(null);
        return specialSymbol != null ? specialSymbol : getCurrencyCode();
    }

    public String getSymbol(Locale inLocale) {
        String specialSymbol = getSpecialSymbol(inLocale);
        return specialSymbol != null ? specialSymbol : getCurrencyCode();
    }

    /**
     * Always zero, since without a Currency there is no known digit count.
     */
    public int getDefaultFractionDigits() {
        return 0;
    }

    public NumberFormat getNumberFormat(int minFractionDigits, int maxFractionDigits, boolean withCurrency, Locale locale) {
        NumberFormat specialResult = getSpecialNumberFormat(minFractionDigits, maxFractionDigits, withCurrency, locale);
        if (specialResult != null) {
            return specialResult;
        }
        // Only the currency branch rewrites the symbols; a plain number format is used exactly as
        // the locale provides it.
        NumberFormat result = withCurrency ? NumberFormat.getCurrencyInstance(locale) : NumberFormat.getInstance(locale);
        if (withCurrency && result instanceof DecimalFormat) {
            DecimalFormat decimalFormatResult = (DecimalFormat) result;
            // The locale's symbols keep its separators, and the code replaces the currency sign,
            // e.g. "XYZ".
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
            symbols.setCurrencySymbol(currencyCode);
            decimalFormatResult.setDecimalFormatSymbols(symbols);
        }
        result.setMinimumFractionDigits(minFractionDigits);
        result.setMaximumFractionDigits(maxFractionDigits);
        return result;
    }

    /**
     * Minimum and maximum digits are both minFractionDigits, so the rounding mode decides the last
     * digit. For example, 2.5 with 0 digits gives 2 under HALF_EVEN and 3 under HALF_UP.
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
        // Only the code is written, and the Parcel constructor reads that one string back, so both
        // must change together.
        dest.writeString(currencyCode);
    }

    protected CurrencyCodeWrapper(Parcel in) {
        this(in.readString());
    }

    /**
     * Parcelable needs this creator to rebuild the wrapper, and it does so from the code alone.
     */
    public static final Parcelable.Creator<CurrencyCodeWrapper> CREATOR = new Parcelable.Creator<CurrencyCodeWrapper>() {
        public CurrencyCodeWrapper createFromParcel(Parcel source) {
            return new CurrencyCodeWrapper(source);
        }

        public CurrencyCodeWrapper[] newArray(int size) {
            return new CurrencyCodeWrapper[size];
        }
    };
}
