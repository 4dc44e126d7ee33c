/*
 * Parcels a nullable process id and a nullable integer for the passport data completion flow. The
 * integer is stored as a presence flag followed by its value, so null can be told apart from zero.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data

import android.os.Parcel
import android.os.Parcelable

class PassportDataCompletionPayload(
    val processId: String?,
    val devPrototypeValue: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        // A value of 5 writes 1 and then 5 (the flag is written inside also, before the outer
        // writeInt). Null writes only 0.
        parcel.writeInt(devPrototypeValue?.also { parcel.writeInt(1) } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassportDataCompletionPayload> {
        override fun createFromParcel(parcel: Parcel): PassportDataCompletionPayload {
            return PassportDataCompletionPayload(
                processId = parcel.readString(),
                devPrototypeValue = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PassportDataCompletionPayload?> {
            return arrayOfNulls(size)
        }
    }
}
