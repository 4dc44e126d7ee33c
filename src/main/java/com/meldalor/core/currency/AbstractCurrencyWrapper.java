/*
 * Shares the ruble special case and code-based equality between the currency wrappers. For RUB the
 * special helpers return the ruble sign and a Russian-style number format, and for any other code
 * they return null. Subclasses take that null as the cue to fall back to their own formatting. Two
 * currencies are equal when their codes match, whatever the concrete ICurrency type.
 */
package com.meldalor.core.currency;

import com.meldalor.core.util.GeneralUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

abstract class AbstractCurrencyWrapper implements ICurrency {
    protected static final String CODE_RUB = "RUB";
    protected final String currencyCode;

    public AbstractCurrencyWrapper(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * The locale is ignored: RUB always gets the ruble sign U+20BD, and null means there is no
     * special symbol.
     */
    protected String getSpecialSymbol(Locale locale) {
        if (CODE_RUB.equals(currencyCode)) {
            return "\u20bd";
        }
        return null;
    }

    protected NumberFormat getSpecialNumberFormat(int minFractionDigits, int maxFractionDigits, boolean withCurrency, Locale locale) {
        if (CODE_RUB.equals(currencyCode)) {
            Locale ruLocale = new Locale("ru");
            NumberFormat result = withCurrency ? NumberFormat.getCurrencyInstance(ruLocale) : NumberFormat.getInstance(ruLocale);
            result.setMinimumFractionDigits(minFractionDigits);
            result.setMaximumFractionDigits(maxFractionDigits);
            if (result instanceof DecimalFormat) {
                DecimalFormat decimalFormatResult = (DecimalFormat) result;
                // Fresh symbols are built and the separators set by hand, so the output uses comma
                // decimals and no-break space grouping whatever the default locale is.
                DecimalFormatSymbols symbols = new DecimalFormatSymbols();
                if (withCurrency) {
                    symbols.setCurrency(decimalFormatResult.getCurrency());
                    symbols.setCurrencySymbol("\u20bd");
                }
                symbols.setMonetaryDecimalSeparator(',');
                symbols.setDecimalSeparator(',');
                symbols.setGroupingSeparator('\u00a0');
                decimalFormatResult.setDecimalFormatSymbols(symbols);
            }
            return result;
        }
        return null;
    }

    /**
     * Minimum and maximum digits are both minFractionDigits, and the symbol is appended after a
     * plain space. For example, 1234.5 with 2 digits gives 1 234,50 ₽, with a no-break space as
     * the group separator.
     */
    protected String getSpecialFormat(double amount, int minFractionDigits, Locale locale, RoundingMode roundingMode) {
        NumberFormat nf = getSpecialNumberFormat(minFractionDigits, minFractionDigits, false, locale);
        if (nf != null) {
            nf.setRoundingMode(roundingMode);
            return String.format("%s %s", nf.format(amount), getSymbol());
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any ICurrency compares by code, so a code wrapper and an instance wrapper for the same
        // code are equal; hashCode hashes that same code to stay consistent.
        if (!(o instanceof ICurrency)) return false;

        ICurrency that = (ICurrency) o;

        return GeneralUtils.equals(getCurrencyCode(), that.getCurrencyCode());
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(getCurrencyCode());
    }
}
