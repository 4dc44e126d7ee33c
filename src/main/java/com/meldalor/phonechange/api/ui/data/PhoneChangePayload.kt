/*
 * Screen payload for the phone change screen that carries no data of its own. It writes a single
 * int marker to the Parcel, and its creator reads that marker back and returns a new instance.
 */
package com.meldalor.phonechange.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PhoneChangePayload() : BaseScreenPayload(ScreenKind.PHONE_CHANGE) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PhoneChangePayload> {
        override fun createFromParcel(source: Parcel): PhoneChangePayload {
            // Reads the marker that writeToParcel wrote so the parcel position stays in step; its
            // value is ignored.
            source.readInt()
            return PhoneChangePayload()
        }

        override fun newArray(size: Int): Array<PhoneChangePayload?> {
            return arrayOfNulls(size)
        }
    }
}
