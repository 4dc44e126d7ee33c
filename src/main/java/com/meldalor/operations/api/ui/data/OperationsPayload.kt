/*
 * Carries an optional Picker for the history operations screen through a Parcel. writeToParcel
 * writes an int flag first: 1 then the Picker's two strings, or 0 alone. CREATOR reads the flag
 * and, if it is non-zero, rebuilds the Picker. Reader and writer must keep the same field order.
 */
package com.meldalor.operations.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Payload for the operations history screen
 */
class OperationsPayload(val picker: Picker? = null) :
    BaseScreenPayload(ScreenKind.HISTORY_OPERATIONS) {

    /**
     * The presence flag is needed because a Parcel cannot mark a missing object by itself. The
     * read in CREATOR depends on it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (picker != null) {
            parcel.writeInt(1)
            picker.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationsPayload> {

            override fun createFromParcel(parcel: Parcel): OperationsPayload =
                OperationsPayload(
                    if (parcel.readInt() == 0) null
                    else Picker.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<OperationsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Picker(val callbackId: String, val resultPropName: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(callbackId)
            parcel.writeString(resultPropName)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Picker> {

                // Reads callbackId and then resultPropName, the order writeToParcel uses. A null
                // string read here throws because of the non-null assertion.
                override fun createFromParcel(parcel: Parcel) =
                    Picker(callbackId = parcel.readString()!!, resultPropName = parcel.readString()!!)

                override fun newArray(size: Int): Array<Picker?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
