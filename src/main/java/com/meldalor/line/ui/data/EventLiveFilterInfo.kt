/*
 * Lists the live filter kinds and makes them Parcelable by writing only the constant's name, which
 * CREATOR reads back with valueOf.
 */
package com.meldalor.line.ui.data

import android.os.Parcel
import android.os.Parcelable

enum class EventLiveFilterInfo(val title: String) : Parcelable {

    VIDEO("video"),
    MATCH_CENTER("matchCenter");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EventLiveFilterInfo> {
            // Throws if the parcel holds no string or holds a name that matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EventLiveFilterInfo>(size)
        }
    }
}
