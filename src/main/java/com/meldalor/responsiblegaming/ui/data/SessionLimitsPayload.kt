/*
 * Screen payload with no fields whose parcel form is a single int marker.
 */
package com.meldalor.responsiblegaming.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class SessionLimitsPayload : BaseScreenPayload() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1, and createFromParcel returns null only when it reads 0, so a payload written
        // here always comes back as a new instance.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<SessionLimitsPayload?> {
        override fun createFromParcel(`in`: Parcel): SessionLimitsPayload? {
            return if (`in`.readInt() == 0) null else SessionLimitsPayload()
        }

        override fun newArray(size: Int): Array<SessionLimitsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionLimitsPayload?> = Creator()
    }
}
