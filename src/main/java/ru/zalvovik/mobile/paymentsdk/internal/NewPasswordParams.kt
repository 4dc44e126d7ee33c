/*
 * Carries the payment id, phone, SMS code and payment summary for a new password step, packed into
 * a Parcel by hand. Fields are written and read back in the same fixed order, with the summary
 * written inline by its own writer.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal data class NewPasswordParams(
    val paymentId: String,
    val phone: String,
    val smsCode: String,
    val paymentSummary: PaymentSummary
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentId)
        parcel.writeString(phone)
        parcel.writeString(smsCode)
        // The summary is written in place, not as a nested parcelable, so reading must call its
        // creator directly at the same position.
        paymentSummary.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<NewPasswordParams> {
        override fun createFromParcel(parcel: Parcel): NewPasswordParams {
            return NewPasswordParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PaymentSummary.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewPasswordParams?> {
            return arrayOfNulls(size)
        }
    }
}
