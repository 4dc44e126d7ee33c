/*
 * Parcelable payload for the HELP_CENTER_SEARCH screen that holds no data of its own; its parcel
 * carries only a version integer.
 */
package com.meldalor.feature.helpcenter.impl.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class HelpCenterSearchPayload : BaseScreenPayload(ScreenKind.HELP_CENTER_SEARCH) {
    class Creator : Parcelable.Creator<HelpCenterSearchPayload> {
        override fun createFromParcel(parcel: Parcel): HelpCenterSearchPayload {
            // Reads and drops the version integer written by writeToParcel, so the parcel position
            // matches what was written.
            parcel.readInt()
            return HelpCenterSearchPayload()
        }

        override fun newArray(size: Int): Array<HelpCenterSearchPayload?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val version = 1
        parcel.writeInt(version)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HelpCenterSearchPayload> = Creator()
    }
}
