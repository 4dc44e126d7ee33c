/*
 * Parcelable base payload that writes one nonzero int as a presence marker. Its creator returns an
 * instance for a nonzero read and null for zero.
 */
package com.meldalor.navigation.android.screen

import android.os.Parcel
import android.os.Parcelable

/**
 * Both payload subclasses override writeToParcel and declare their own CREATOR.
 */
open class BaseScreenPayload : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<BaseScreenPayload> {
        override fun createFromParcel(parcel: Parcel): BaseScreenPayload? {
            val flag = parcel.readInt()
            return if (flag != 0) BaseScreenPayload() else null
        }

        override fun newArray(size: Int): Array<BaseScreenPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseScreenPayload> = Creator()
    }
}
