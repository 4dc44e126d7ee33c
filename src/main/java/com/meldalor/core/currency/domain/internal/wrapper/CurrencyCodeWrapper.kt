/*
 * A concrete currency known only by its code: it has zero default fraction digits, uses the code
 * as its symbol unless the base class gives a special one, and can be written to an Android
 * Parcel. Each format call tries the base class's special format first and then builds a locale
 * number format. Both paths drop the symbol for the FON_RU variant.
 */
package com.meldalor.core.currency.domain.internal.wrapper

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.appinfo.AppVariant
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class CurrencyCodeWrapper internal constructor(
    override val currencyCode: String,
    private val appVariant: AppVariant
) : AbstractCurrencyWrapper(currencyCode, appVariant) {

    override val defaultFractionDigits: Int
        get() = 0

    override fun getSymbol(locale: Locale?): String = getSpecialSymbol(locale) ?: currencyCode

    override fun createNumberFormat(
        minFractionDigits: Int,
        maxFractionDigits: Int,
        withCurrencySymbol: Boolean,
        locale: Locale
    ): NumberFormat {
        val withSymbol = withCurrencySymbol && (appVariant != AppVariant.FON_RU)
        getSpecialNumberFormat(
            minFractionDigits = minFractionDigits,
            maxFractionDigits = maxFractionDigits,
            withCurrencySymbol = withSymbol,
            locale = locale
        )?.let { return it }

        // For codes without a special format, the locale's currency layout is kept but its symbol
        // is replaced by the code, so a currency prints its code instead of a locale sign.
        return if (withSymbol) {
            NumberFormat.getCurrencyInstance(locale).also {
                if (it is DecimalFormat) {
                    DecimalFormatSymbols(locale)
                        .apply { currencySymbol = currencyCode }
                        .apply(it::setDecimalFormatSymbols)
                }
            }
        } else {
            NumberFormat.getInstance(locale)
        }.also { numberFormat ->
            numberFormat.minimumFractionDigits = minFractionDigits
            numberFormat.maximumFractionDigits = maxFractionDigits
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1 instead of its long binary
     * expansion.
     */
    override fun format(
        amount: Double,
        fractionDigits: Int,
        locale: Locale,
        roundingMode: RoundingMode
    ): String = format(BigDecimal.valueOf(amount), fractionDigits, locale, roundingMode)

    override fun format(
        amount: BigDecimal,
        fractionDigits: Int,
        locale: Locale,
        roundingMode: RoundingMode,
        withCurrencySymbol: Boolean
    ): String {
        val withSymbol = withCurrencySymbol && (appVariant != AppVariant.FON_RU)
        // The special path has already applied the rounding, so it returns early; otherwise the
        // same digits and rounding are set on the fallback format.
        getSpecialFormat(amount, fractionDigits, locale, roundingMode, withSymbol)?.let { return it }

        val numberFormat = createNumberFormat(
            minFractionDigits = fractionDigits,
            maxFractionDigits = fractionDigits,
            withCurrencySymbol = withSymbol,
            locale = locale
        )
        numberFormat.roundingMode = roundingMode
        return numberFormat.format(amount)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the code and then the variant name, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyCode)
        dest.writeString(appVariant.name)
    }

    companion object CREATOR : Parcelable.Creator<CurrencyCodeWrapper> {
        /**
         * AppVariant.valueOf throws for a name that matches no enum constant.
         */
        override fun createFromParcel(parcel: Parcel): CurrencyCodeWrapper = with(parcel) {
            CurrencyCodeWrapper(
                currencyCode = readString(),
                appVariant = AppVariant.valueOf(readString())
            )
        }

        override fun newArray(size: Int): Array<CurrencyCodeWrapper?> = arrayOfNulls(size)
    }
}
