/*
 * Opens the favorite sums screen for deposits or withdrawals. The screen kind is fixed to
 * PAYMENTS_FAVORITE_SUMS, so only the Type is written to and read from the Parcel.
 */
package com.meldalor.payments.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class PaymentsFavSumsPayload(
    val type: Type,
) : BaseScreenPayload(ScreenKind.PAYMENTS_FAVORITE_SUMS), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the type name is stored; CREATOR rebuilds the payload from it, and Type.valueOf
        // fails on an unknown name.
        dest.writeString(type.name)
    }

    enum class Type {
        DEPOSIT, WITHDRAWAL,
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsFavSumsPayload> =
            object : Parcelable.Creator<PaymentsFavSumsPayload> {
                override fun createFromParcel(parcel: Parcel): PaymentsFavSumsPayload {
                    return PaymentsFavSumsPayload(
                        Type.valueOf(parcel.readString()!!)
                    )
                }

                override fun newArray(size: Int): Array<PaymentsFavSumsPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
