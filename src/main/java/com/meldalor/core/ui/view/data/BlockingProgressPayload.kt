/*
 * Carries no fields of its own. It is written to a Parcel as a single marker int and rebuilt by
 * CREATOR, so the parcel records only whether an instance was present.
 */
package com.meldalor.core.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.ui.data.BaseScreenPayload

class BlockingProgressPayload : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 1 here is what makes createFromParcel return an instance; a 0 read back yields
        // null.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlockingProgressPayload> = object : Parcelable.Creator<BlockingProgressPayload> {
            override fun createFromParcel(parcel: Parcel): BlockingProgressPayload? {
                val notEmpty = parcel.readInt()
                return if (notEmpty != 0) {
                    BlockingProgressPayload()
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<BlockingProgressPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
