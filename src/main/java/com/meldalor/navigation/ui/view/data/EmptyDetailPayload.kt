/*
 * Defines a payload with no fields whose parcel form is a single marker int, so that decoding can
 * tell a written payload from a zero entry.
 */
package com.meldalor.navigation.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class EmptyDetailPayload : BaseScreenPayload() {

    /**
     * Writes 1 as the marker that createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For instance checking
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyDetailPayload> =
            object : Parcelable.Creator<EmptyDetailPayload> {
                // Any nonzero marker yields a new instance and 0 yields null, so a parcel holding
                // 0 decodes to no payload.
                override fun createFromParcel(source: Parcel): EmptyDetailPayload? {
                    // For instance checking
                    return if (source.readInt() != 0) {
                        EmptyDetailPayload()
                    } else {
                        null
                    }
                }

                override fun newArray(size: Int): Array<EmptyDetailPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
