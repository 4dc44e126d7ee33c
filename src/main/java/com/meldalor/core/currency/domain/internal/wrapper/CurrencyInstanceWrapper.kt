/*
 * Formats money amounts and currency symbols for one java.util.Currency, first asking the base
 * class's special symbol and format hooks and using JDK NumberFormat only when those return null.
 * The symbol is suppressed whenever the app variant is FON_RU, whatever the caller asks. An
 * instance is written to a Parcel as its currency code followed by the variant, and CREATOR reads
 * them back in that same order.
 */
package com.meldalor.core.currency.domain.internal.wrapper

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.appinfo.AppVariant
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Wrapper around java.util.Currency class
 */
internal class CurrencyInstanceWrapper(
    private val currency: Currency,
    private val appVariant: AppVariant
) : AbstractCurrencyWrapper(currency.currencyCode, appVariant) {

    /**
     * A special symbol from the base class takes precedence; the JDK symbol is used only when it
     * returns null.
     */
    override fun getSymbol(locale: Locale?): String = getSpecialSymbol(locale) ?: currency.symbol

    override val defaultFractionDigits: Int get() = currency.defaultFractionDigits

    override fun createNumberFormat(
        minFractionDigits: Int,
        maxFractionDigits: Int,
        withCurrencySymbol: Boolean,
        locale: Locale
    ): NumberFormat {
        // With the FON_RU variant, withCurrencySymbol=true still yields a plain number format with
        // no symbol.
        val needShowSymbol = withCurrencySymbol && appVariant != AppVariant.FON_RU

        val specialFormat =
            getSpecialNumberFormat(minFractionDigits, maxFractionDigits, needShowSymbol, locale)

        if (specialFormat != null) {
            return specialFormat
        }

        // A currency instance otherwise formats with the locale's own currency, so it is pointed
        // at this wrapper's currency.
        val format = if (needShowSymbol) NumberFormat.getCurrencyInstance(locale).apply {
            currency = this@CurrencyInstanceWrapper.currency
        } else NumberFormat.getInstance(locale)

        format.minimumFractionDigits = minFractionDigits
        format.maximumFractionDigits = maxFractionDigits

        return format
    }

    override fun format(
        amount: Double,
        fractionDigits: Int,
        locale: Locale,
        roundingMode: RoundingMode
    ) = format(BigDecimal.valueOf(amount), fractionDigits, locale, roundingMode)

    /**
     * The symbol flag is computed here as well because getSpecialFormat receives it;
     * createNumberFormat repeats the same check, which gives the same result.
     */
    override fun format(
        amount: BigDecimal,
        fractionDigits: Int,
        locale: Locale,
        roundingMode: RoundingMode,
        withCurrencySymbol: Boolean
    ): String {
        val needShowSymbol = withCurrencySymbol && appVariant != AppVariant.FON_RU

        val specialFormat = getSpecialFormat(
            amount,
            fractionDigits,
            locale,
            roundingMode,
            needShowSymbol
        )

        if (specialFormat != null) {
            return specialFormat
        }

        // Passing fractionDigits as both minimum and maximum fixes the width, so with 2 digits an
        // amount of 5 prints as 5.00 in an English locale.
        val format = createNumberFormat(
            fractionDigits,
            fractionDigits,
            needShowSymbol,
            locale
        )

        // createNumberFormat leaves rounding at its default, so the caller's mode is set here
        // before formatting.
        format.roundingMode = roundingMode

        return format.format(amount)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order (code, then variant) must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency.currencyCode)
        parcel.writeSerializable(appVariant)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrencyInstanceWrapper> {
            override fun createFromParcel(parcel: Parcel): CurrencyInstanceWrapper {
                val code = parcel.readString()
                // Currency.getInstance throws if the stored code is not a known ISO currency.
                val currency = Currency.getInstance(code)
                val appVariant = parcel.readSerializable() as AppVariant

                return CurrencyInstanceWrapper(currency, appVariant)
            }

            override fun newArray(size: Int): Array<CurrencyInstanceWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
