/*
 * Screen payload with no fields whose parcel form is a single int marker.
 */
package com.meldalor.responsiblegaming.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class ResponsibleGamingPayload : BaseScreenPayload() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1, and createFromParcel returns null only when it reads 0, so a payload written
        // here always comes back as a new instance.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<ResponsibleGamingPayload?> {
        override fun createFromParcel(`in`: Parcel): ResponsibleGamingPayload? {
            return if (`in`.readInt() == 0) null else ResponsibleGamingPayload()
        }

        override fun newArray(size: Int): Array<ResponsibleGamingPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponsibleGamingPayload?> = Creator()
    }
}
