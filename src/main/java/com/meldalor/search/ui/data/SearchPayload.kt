/*
 * Parcelable payload for the search screen that carries no fields: writeToParcel stores only a
 * marker int of 1, and Creator returns a fresh instance on reading it, or null when it reads zero.
 */
package com.meldalor.search.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

class SearchPayload : BaseScreenPayload() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPayload> = Creator()
    }

    class Creator : Parcelable.Creator<SearchPayload> {
        override fun createFromParcel(parcel: Parcel): SearchPayload? {
            // Any nonzero int, not just the marker 1, yields a new payload.
            return if (parcel.readInt() == 0) {
                null
            } else {
                SearchPayload()
            }
        }

        override fun newArray(size: Int): Array<SearchPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1) // marker read back by Creator
    }
}
