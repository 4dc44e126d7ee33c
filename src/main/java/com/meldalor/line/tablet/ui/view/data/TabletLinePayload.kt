/*
 * Carries the tablet line screen's mode and an optional event id between screens by writing them
 * to an Android Parcel and reading them back. writeToParcel and CREATOR must keep the same order:
 * the mode's name, then a presence flag, then the id only when the flag is set.
 */
package com.meldalor.line.tablet.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.navigation.android.screen.BaseScreenPayload

class TabletLinePayload(
    val lineMode: TabletLineMode,
    val eventId: Int? = null
) : BaseScreenPayload() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TabletLinePayload> = object : Parcelable.Creator<TabletLinePayload> {
            override fun createFromParcel(source: Parcel) = TabletLinePayload(
                lineMode = TabletLineMode.valueOf(source.readString()!!),
                eventId = if (source.readInt() != 0) source.readInt() else null
            )

            override fun newArray(size: Int): Array<TabletLinePayload?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lineMode.name)
        dest.writeInt(if (eventId != null) 1 else 0)
        eventId?.let { dest.writeInt(it) }
    }
}
