/*
 * Empty payload for the phone change screen; it carries no fields and is parcelled as a single int
 * marker so the system can recreate it.
 */
package com.meldalor.process.phonechange.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class PhoneChangePayload : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // marks a non-null payload for the creator
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PhoneChangePayload> {
        override fun createFromParcel(source: Parcel): PhoneChangePayload? {
            // Any nonzero marker yields a fresh payload; zero reads back as null, a value
            // writeToParcel never writes.
            return if (source.readInt() != 0) PhoneChangePayload() else null
        }

        override fun newArray(size: Int): Array<PhoneChangePayload?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneChangePayload> = PhoneChangePayload.Creator()
    }
}
