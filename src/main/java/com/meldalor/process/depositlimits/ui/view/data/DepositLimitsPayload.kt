/*
 * Acts as a screen payload with no data, written to a Parcel as one int marker.
 */
package com.meldalor.process.depositlimits.ui.view.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

class DepositLimitsPayload : BaseScreenPayload() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 1 is only a presence flag, because the class has no fields to write.
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositLimitsPayload?> {
            override fun createFromParcel(source: Parcel): DepositLimitsPayload? {
                return when (source.readInt()) {
                    // A stored 0 becomes null, and any other value gives a new empty payload.
                    0 -> null
                    else -> DepositLimitsPayload()
                }
            }

            override fun newArray(size: Int): Array<DepositLimitsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
