/*
 * Models whether rules must be confirmed; only Required can be parcelled, and it writes just one
 * placeholder int.
 */
package com.meldalor.core.session.api.domain.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

sealed class RulesConfirmation {
    object Required : RulesConfirmation(), Serializable, Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Required> {
            override fun createFromParcel(parcel: Parcel): Required {
                // Consumes the int written by writeToParcel to keep the parcel position aligned;
                // the value is ignored and the singleton returned.
                parcel.readInt()
                return Required
            }

            override fun newArray(size: Int): Array<Required?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
    object NotRequired : RulesConfirmation()
}
