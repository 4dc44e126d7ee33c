/*
 * Lists the live-event filters as a Parcelable enum. Parceling writes only the constant's name and
 * reads it back through valueOf, so the title string never crosses the parcel.
 */
package com.meldalor.core.sportbook.api

import android.os.Parcel
import android.os.Parcelable

enum class EventLiveFilterInfo(val title: String) : Parcelable {
    VIDEO("video"),
    MATCH_CENTER("matchCenter"),
    AUDIO("audio"),
    STATISTICS("statistics");

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<EventLiveFilterInfo> {
        /**
         * Throws if the parcel holds null or a name that matches no constant. Reading a name
         * written by writeToParcel always succeeds.
         */
        override fun createFromParcel(src: Parcel): EventLiveFilterInfo = EventLiveFilterInfo.valueOf(src.readString()!!)
        override fun newArray(size: Int): Array<EventLiveFilterInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventLiveFilterInfo> = EventLiveFilterInfo.Creator()
    }
}
