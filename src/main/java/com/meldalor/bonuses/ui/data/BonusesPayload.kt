/*
 * A screen payload with no fields: it parcels as one int marker, and its creator turns any
 * non-zero marker back into a fresh instance.
 */
package com.meldalor.bonuses.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class BonusesPayload : BaseScreenPayload() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BonusesPayload> {
        override fun createFromParcel(source: Parcel): BonusesPayload? {
            // A zero marker yields null instead of a payload.
            val check = source.readInt()
            return if (check != 0) {
                BonusesPayload()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<BonusesPayload?> {
            return arrayOfNulls(size)
        }
    }
}
