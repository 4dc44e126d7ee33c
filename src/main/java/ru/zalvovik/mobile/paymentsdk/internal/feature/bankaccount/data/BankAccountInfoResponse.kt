/*
 * Carries the bank details needed for a transfer, every field optional, decoded by
 * kotlinx.serialization and moved between Android components as a hand-written Parcelable. Fields
 * go into the parcel as seven strings in declaration order and come back by position in that same
 * order.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class BankAccountInfoResponse(
    val recipientBic: String? = null,
    val recipientAccount: String? = null,
    val bankName: String? = null,
    val correspondentAccount: String? = null,
    val recipientName: String? = null,
    val paymentPurpose: String? = null,
    val allPaymentPurpose: String? = null,
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Parcel strings carry no names, so this order is the only link to the constructor arguments
     * in createFromParcel; adding or moving a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientBic)
        parcel.writeString(recipientAccount)
        parcel.writeString(bankName)
        parcel.writeString(correspondentAccount)
        parcel.writeString(recipientName)
        parcel.writeString(paymentPurpose)
        parcel.writeString(allPaymentPurpose)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankAccountInfoResponse> = object : Parcelable.Creator<BankAccountInfoResponse> {
            override fun newArray(size: Int): Array<BankAccountInfoResponse?> = arrayOfNulls(size)

            // Reads the seven strings by position, so the first goes to recipientBic and the last
            // to allPaymentPurpose; a null written for a field is read back as null.
            override fun createFromParcel(parcel: Parcel): BankAccountInfoResponse = BankAccountInfoResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }
    }
}
