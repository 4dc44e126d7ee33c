/*
 * Makes the email screen's payload parcelable without fields of its own: it passes
 * ScreenKind.EMAIL to the base payload, and writing and reading each handle exactly one int so the
 * parcel stays aligned.
 */
package com.meldalor.email.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class EmailPayload() : BaseScreenPayload(ScreenKind.EMAIL) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailPayload> = Creator()
    }

    class Creator : Parcelable.Creator<EmailPayload> {
        override fun createFromParcel(parcel: Parcel): EmailPayload {
            // Consumes the single int that writeToParcel writes and ignores its value, so every
            // restored payload is the same.
            parcel.readInt()
            return EmailPayload()
        }

        override fun newArray(size: Int): Array<EmailPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        return parcel.writeInt(1)
    }
}
