/*
 * Describes a withdrawal to a bank account given by account number and BIC. It can be serialized
 * with kotlinx.serialization and parcelled. writeToParcel and createFromParcel must stay in step:
 * four strings, then a presence int for rememberPocket with an optional value int, then
 * dradadexTid.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * dradadexTid has no default value, so every caller must pass it, even as null.
 */
@Serializable
internal data class NewBankAccountWithdrawRequest(
    val channel: String,
    val recipientAccount: String,
    val recipientBic: String,
    val paymentPurpose: String? = null,
    val rememberPocket: Boolean? = null,
    val dradadexTid: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(recipientAccount)
        parcel.writeString(recipientBic)
        parcel.writeString(paymentPurpose)
        // Nullable boolean: presence flag, then the value
        if (rememberPocket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // True is written as 1 and false as 0. On reading, any nonzero value counts as true.
            parcel.writeInt(if (rememberPocket) 1 else 0)
        }
        parcel.writeString(dradadexTid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewBankAccountWithdrawRequest> =
            object : Parcelable.Creator<NewBankAccountWithdrawRequest> {
                override fun createFromParcel(parcel: Parcel): NewBankAccountWithdrawRequest {
                    // The first three reads use !! because those fields are non-null.
                    // rememberPocket reads a second int only when the flag is nonzero. So flag 1
                    // then value 0 gives false, and flag 0 gives null without reading another int.
                    return NewBankAccountWithdrawRequest(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<NewBankAccountWithdrawRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
