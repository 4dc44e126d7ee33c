/*
 * Describes how amounts are formatted and typed: locale, currency, whether the symbol is shown,
 * the fraction size and optional bounds. The derived properties are rebuilt on every read from
 * currency.getNumberFormat. The separators and the symbol come from casting that format to
 * DecimalFormat. For Parcelable, writeToParcel stores the fields in constructor order, and CREATOR
 * reads them back in the same order.
 */
package com.meldalor.betting.ui.widget.util.amountformatter

import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.method.DigitsKeyListener
import com.meldalor.DEFAULT_CURRENCY
import com.meldalor.DEFAULT_FRAC_SIZE
import com.meldalor.core.currency.ICurrency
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

    /**
     * A new NumberFormat is built on each read, so changes to a returned instance are lost.
     * RoundingMode.DOWN truncates toward zero instead of rounding, so excess fraction digits are
     * dropped.
     */
    val numberFormat: NumberFormat
        get() = currency.getNumberFormat(0, fracSize, showCurrencySymbol, locale).apply {
            roundingMode = RoundingMode.DOWN
        }

    /**
     * getNumberFormat must return a DecimalFormat; any other NumberFormat makes this cast throw.
     */
    val decimalSeparator: Char
        get() = (numberFormat as DecimalFormat).decimalFormatSymbols.decimalSeparator

    val groupingSeparator: Char
        get() = (numberFormat as DecimalFormat).decimalFormatSymbols.groupingSeparator

    val currencySymbol: String
        get() = (numberFormat as DecimalFormat).decimalFormatSymbols.currencySymbol

    /**
     * A fracSize of 0 gives a plain number keyboard; a positive fracSize adds the decimal flag.
     */
    val inputType: Int
        get() = if (fracSize > 0) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER

    /**
     * Only digits, plus the locale's decimal separator when fractions are allowed, can be typed;
     * grouping separators and minus signs cannot.
     */
    val digitsKeyListener: DigitsKeyListener
        get() = if (fracSize > 0) DigitsKeyListener.getInstance("0123456789$decimalSeparator")
        else DigitsKeyListener.getInstance("0123456789")

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(locale)
        parcel.writeParcelable(currency, flags)
        // The Boolean is stored as 1 or 0 and read back as not equal to 0.
        parcel.writeInt(if (showCurrencySymbol) 1 else 0)
        parcel.writeInt(fracSize)
        // Null bounds round-trip as null through writeSerializable and readSerializable.
        parcel.writeSerializable(minValue)
        parcel.writeSerializable(maxValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormatInfo> = object : Parcelable.Creator<FormatInfo> {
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

         /**
          * Each read builds a new instance using the default locale at that moment.
          */
         val default: FormatInfo
            get() = FormatInfo(Locale.getDefault(), DEFAULT_CURRENCY,true, DEFAULT_FRAC_SIZE)
    }
}
