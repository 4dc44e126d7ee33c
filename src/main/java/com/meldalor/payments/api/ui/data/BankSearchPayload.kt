/*
 * Parcelable navigation payload for the bank search screen, fixed to ScreenKind.BANK_SEARCH
 * through the base class. It carries captions, the details field name, comments and optional
 * defaults. writeToParcel and CREATOR must keep the same eight-string order. The template value
 * and both default values may be null, while the other five are required.
 */
package com.meldalor.payments.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class BankSearchPayload (
    //Значение заголовка банка
    val bankCaption: String,
    //Значение заголовка офиса
    val bankOfficeCaption: String,
    //наименование поля реквизитов
    val bankDataField: String,
    //короткое наименование поля реквизитов по умолчанию
    val bankOfficeDataTemplateValue: String?,
    //информационное сообщение для поля реквизитов
    val bankDataComment: String,
    //информационное сообщение для поля реквизитов офиса
    val bankOfficeDataComment: String,
    //значение поля банка по умолчанию
    val bankFieldDefaultValue: String?,
    //значение поля офиса по умолчанию
    val officeFieldDefaultValue: String?
) : BaseScreenPayload(ScreenKind.BANK_SEARCH) {

    /**
     * Writes the strings in constructor order; CREATOR reads them back by position, so any
     * reordering or insertion has to be made on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankCaption)
        out.writeString(bankOfficeCaption)
        out.writeString(bankDataField)
        out.writeString(bankOfficeDataTemplateValue)
        out.writeString(bankDataComment)
        out.writeString(bankOfficeDataComment)
        out.writeString(bankFieldDefaultValue)
        out.writeString(officeFieldDefaultValue)
    }

    companion object {
        const val KEY_BANK_SELECTION = "selection"

        @JvmField
        val CREATOR = object : Parcelable.Creator<BankSearchPayload> {

            // Mirrors the write order. The `!!` on positions 1–3, 5 and 6 throws
            // NullPointerException if a required field comes back null, while positions 4, 7 and 8
            // are read as nullable.
            override fun createFromParcel(parcel: Parcel): BankSearchPayload =
                BankSearchPayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<out BankSearchPayload?> = arrayOfNulls(size)

        }
    }
}
