/*
 * Screen payload with no data whose parcel form is a single int flag. writeToParcel writes 1, and
 * CREATOR builds a fresh instance from that flag, or returns null when it reads 0.
 */
package com.meldalor.superexpress.tablet.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class TabletSuperexpressContextPayload : BaseScreenPayload() {

    // Only a presence marker is written; the payload carries no data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabletSuperexpressContextPayload> {

            override fun createFromParcel(parcel: Parcel): TabletSuperexpressContextPayload? {
                // Any nonzero flag, not only 1, yields a new instance, while 0 yields null.
                // Returning null is possible because createFromParcel's return type is nullable.
                val isEmpty = parcel.readInt() == 0
                return if (isEmpty) {
                    null
                } else {
                    TabletSuperexpressContextPayload()
                }
            }

            override fun newArray(size: Int): Array<TabletSuperexpressContextPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
