/*
 * Stateless payload for the locale selection screen, parcelled as one int marker written by
 * writeToParcel and skipped on read by the Creator.
 */
package com.meldalor.settings.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class SelectLocalePayload : BaseScreenPayload(ScreenKind.SELECT_LOCALE) {

    class Creator : Parcelable.Creator<SelectLocalePayload> {
        override fun createFromParcel(parcel: Parcel): SelectLocalePayload {
            // Skip the marker written by writeToParcel; the payload has no state.
            parcel.readInt()
            return SelectLocalePayload()
        }

        override fun newArray(size: Int): Array<SelectLocalePayload?> {
            // Returns an all-null array of the requested size, as Parcelable.Creator requires for
            // unmarshalling arrays of this payload.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectLocalePayload> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Must stay one int, because createFromParcel reads exactly one int before returning a
            // fresh instance.
            writeInt(1)
        }
    }
}
