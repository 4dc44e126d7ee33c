/*
 * Screen payload for the push settings screen that carries no fields. Parceling writes one int and
 * unparceling reads one int back, so the two sides stay in step on the parcel.
 */
package com.meldalor.restrictions.api.fon

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PushSettingsPayload : BaseScreenPayload(ScreenKind.PUSH_SETTINGS) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<PushSettingsPayload> {
        override fun createFromParcel(parcel: Parcel): PushSettingsPayload {
            // The value is discarded, but it is still read so the parcel position matches what
            // writeToParcel wrote.
            parcel.readInt()
            return PushSettingsPayload()
        }

        override fun newArray(size: Int): Array<PushSettingsPayload?> {
            return arrayOfNulls<PushSettingsPayload>(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PushSettingsPayload> = Creator()
    }
}
