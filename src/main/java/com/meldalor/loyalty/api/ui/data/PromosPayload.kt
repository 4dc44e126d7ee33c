/*
 * Carries the promos screen arguments and parcels them by hand. The optional Picker holds a
 * callback id and a result property name. It is written as an int flag (0 for absent, 1 for
 * present) followed by its two strings, and Creator reads them back in that same order. PickResult
 * is a plain holder and is not parcelable.
 */
package com.meldalor.loyalty.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PromosPayload(val picker: Picker? = null) : BaseScreenPayload(ScreenKind.PROMOS) {

    class Picker(val callbackId: String, val resultPropName: String) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(callbackId)
            parcel.writeString(resultPropName)
        }

        class Creator : Parcelable.Creator<Picker> {

            override fun createFromParcel(parcel: Parcel): Picker {
                // The two strings are read in the order writeToParcel wrote them, and the !!
                // throws if either read yields null.
                return Picker(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Picker?> {
                return arrayOfNulls(size)
            }


        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    class PickResult(val requestId: String, val promoId: String, val caption: String)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the optional picker, followed by its contents
        if (picker == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            picker.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<PromosPayload> {


        override fun createFromParcel(parcel: Parcel): PromosPayload {
            // Any nonzero flag counts as present, so the picker strings are read next.
            return PromosPayload(
                if (parcel.readInt() == 0) null else Picker.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PromosPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
