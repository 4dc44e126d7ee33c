/*
 * Carries an optional process id and an optional integer through a Parcel, writing fields in a
 * fixed order that createFromParcel reads back in the same order.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.data

import android.os.Parcel
import android.os.Parcelable

class GosuslugiIdentPayload(
    val processId: String?,
    val devPrototypeValue: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processId)
        // A presence flag precedes the optional value
        if (devPrototypeValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(devPrototypeValue)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GosuslugiIdentPayload> {
            override fun createFromParcel(parcel: Parcel) =
                GosuslugiIdentPayload(
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        parcel.readInt()
                    }
                    else null
                )

            override fun newArray(size: Int) = arrayOfNulls<GosuslugiIdentPayload?>(size)
        }
    }
}
