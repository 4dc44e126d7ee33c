/*
 * Holds the locale, currency, precision and optional bounds for showing and entering money. From
 * these it derives a number format, its separator and symbol characters, and the Android input
 * type and key listener for an amount field. Each derived property builds a fresh format from the
 * currency on every read. It is Parcelable, writing and reading its fields in one fixed order.
 */
package com.meldalor.core.money.api.domain

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.method.DigitsKeyListener
import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

data class FormatInfo(
        val locale: Locale,
        val currency: ICurrency,
        val showCurrencySymbol: Boolean,
        val fracSize: Int,
        val minValue: BigDecimal? = null,
        val maxValue: BigDecimal? = null
) : Parcelable {

    val numberFormat: NumberFormat
        get() = currency.createNumberFormat(0, fracSize, showCurrencySymbol, locale).apply {
            // Cuts extra fraction digits toward zero instead of rounding, so 1.239 kept at two
            // places is 1.23.
            roundingMode = RoundingMode.DOWN
        }

    /**
     * Casts to DecimalFormat, so any other format from the currency throws ClassCastException.
     */
    val decimalSeparator: Char
        get() = (numberFormat as DecimalFormat).decimalFormatSymbols.decimalSeparator

    val groupingSeparator: Char
        get() = (numberFormat as DecimalFormat).decimalFormatSymbols.groupingSeparator

    val currencySymbol: String
        get() = (numberFormat as DecimalFormat).decimalFormatSymbols.currencySymbol

    val inputType: Int
        get() = if (fracSize > 0) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }

    val digitsKeyListener: DigitsKeyListener
        get() = if (fracSize > 0) {
            // Accepts digits plus only the locale's decimal separator, so no minus sign or
            // grouping separator can be typed.
            DigitsKeyListener.getInstance("0123456789$decimalSeparator")
        } else {
            DigitsKeyListener.getInstance("0123456789")
        }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(locale)
            writeParcelable(currency, flags)
            // Written as an int, and the write order must match createFromParcel field by field.
            writeInt(if (showCurrencySymbol) 1 else 0)
            writeInt(fracSize)
            writeSerializable(minValue)
            writeSerializable(maxValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<FormatInfo> {

        override fun createFromParcel(parcel: Parcel): FormatInfo {
            return FormatInfo(
                    parcel.readSerializable() as Locale,
                    parcel.readParcelable<ICurrency>(FormatInfo::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FormatInfo>(size)
    }

}
