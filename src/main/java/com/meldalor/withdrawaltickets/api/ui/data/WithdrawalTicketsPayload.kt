/*
 * Parcelable screen payload tagged HISTORY_WITHDRAWAL that carries no data. writeToParcel writes a
 * single placeholder int and createFromParcel reads and discards it, so every write is matched by
 * exactly one read.
 */
package com.meldalor.withdrawaltickets.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class WithdrawalTicketsPayload() : BaseScreenPayload(ScreenKind.HISTORY_WITHDRAWAL) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Данных нет, пишется фиктивное значение
        parcel.writeInt(1)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithdrawalTicketsPayload> {
            override fun createFromParcel(parcel: Parcel): WithdrawalTicketsPayload {
                // Пропуск фиктивного значения
                parcel.readInt()
                // The payload has no fields, so a fresh instance is equivalent to the one that was
                // parcelled.
                return WithdrawalTicketsPayload()
            }

            override fun newArray(size: Int): Array<WithdrawalTicketsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

}
