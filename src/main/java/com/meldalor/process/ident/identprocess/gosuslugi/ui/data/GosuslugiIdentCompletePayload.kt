/*
 * Wraps a completed identification state in a Parcelable, and the parcel holds nothing but that
 * state's own written fields.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState

class GosuslugiIdentCompletePayload(
    val limitationsState: IdentLevelLimitationsState.IdentComplete
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        limitationsState.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GosuslugiIdentCompletePayload> {
            // Reads the same layout the state wrote in writeToParcel, so the two must stay in
            // step, and the cast fails if the creator yields another state type.
            override fun createFromParcel(parcel: Parcel) =
                GosuslugiIdentCompletePayload(
                    IdentLevelLimitationsState.IdentComplete.CREATOR.createFromParcel(parcel)
                        as IdentLevelLimitationsState.IdentComplete
                )

            override fun newArray(size: Int) = arrayOfNulls<GosuslugiIdentCompletePayload?>(size)
        }
    }
}
