/*
 * Carries the remaining seconds from a send-message reply, decoded with kotlinx.serialization and
 * handed between Android components as a Parcel holding one long.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class SendMessageResponse(val remainingSeconds: Long = 179) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SendMessageResponse> {
        /**
         * Reads back the single long that writeToParcel writes, so the two must keep the same
         * fields in the same order.
         */
        override fun createFromParcel(parcel: Parcel) = SendMessageResponse(
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<SendMessageResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(remainingSeconds)
    }
}
