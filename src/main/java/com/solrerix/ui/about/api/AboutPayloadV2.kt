/*
 * Navigation payload for the About screen that carries no data of its own.
 */
package com.solrerix.ui.about.api

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class AboutPayloadV2 : BaseScreenPayload(ScreenKind.ABOUT) {

    companion object CREATOR : Parcelable.Creator<AboutPayloadV2> {
        override fun createFromParcel(parcel: Parcel): AboutPayloadV2 {
            // Reads and discards the single int written by writeToParcel, so the parcel position
            // stays in step with what was written.
            parcel.readInt()
            return AboutPayloadV2()
        }
        override fun newArray(size: Int): Array<AboutPayloadV2?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
