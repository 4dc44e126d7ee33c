/*
 * Parcelable payload that carries no fields; only a marker int goes into the parcel, and reading
 * it rebuilds an empty payload.
 */
package com.meldalor.core.ui.data

import android.os.Parcel
import android.os.Parcelable

open class BaseScreenPayload : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    object Creator : Parcelable.Creator<BaseScreenPayload?> {
        /**
         * A zero marker yields null; any other int, such as the 1 written above, gives a new empty
         * payload.
         */
        override fun createFromParcel(p0: Parcel) = if (p0.readInt() == 0) null else BaseScreenPayload()
        override fun newArray(p0: Int) = arrayOfNulls<BaseScreenPayload?>(p0)
    }

    companion object {
        @JvmField
        val CREATOR = Creator
    }
}
