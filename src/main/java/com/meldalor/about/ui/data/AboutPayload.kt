/*
 * A data-free, parcelable payload for the about screen: writeToParcel stores one marker int, and
 * the nested Creator, exposed as CREATOR, turns that int back into a new instance.
 */
package com.meldalor.about.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

/**
 * Payload that is required for creating about feature.
 */
class AboutPayload : BaseScreenPayload() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<AboutPayload> {
        override fun newArray(size: Int): Array<AboutPayload?> = arrayOfNulls(size)
        override fun createFromParcel(`in`: Parcel): AboutPayload? {
            // A zero marker gives null, but writeToParcel always writes 1, so parcels written by
            // this class always give an instance.
            return if (`in`.readInt() != 0) {
                AboutPayload()
            } else {
                null
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AboutPayload> = Creator()
    }
}
