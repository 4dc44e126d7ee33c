/*
 * Parcels a payload that has no fields. writeToParcel writes a single nonzero marker so the
 * creator builds an instance, while a zero marker makes it return null.
 */
package com.meldalor.results.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class ResultsPayload : BaseScreenPayload() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ResultsPayload> {
        override fun createFromParcel(source: Parcel): ResultsPayload? =
            if (source.readInt() != 0) ResultsPayload() else null

        override fun newArray(size: Int): Array<ResultsPayload?> = arrayOfNulls(size)
    }
}
