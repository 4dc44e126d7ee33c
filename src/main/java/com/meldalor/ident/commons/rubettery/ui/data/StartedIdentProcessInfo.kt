/*
 * Parcels a started verification process as two strings, the method's enum name and then the
 * process id, and CREATOR reads them back in that same order.
 */
package com.meldalor.ident.commons.rubettery.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.ident.commons.rubettery.domain.VerificationMethod

data class StartedIdentProcessInfo(
    val method: VerificationMethod,
    val processId: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Both fields are non-null, so no presence flags are written, and reordering these writes
     * would misalign createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(method.name)
        out.writeString(processId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartedIdentProcessInfo> = object : Parcelable.Creator<StartedIdentProcessInfo> {
            override fun createFromParcel(parcel: Parcel): StartedIdentProcessInfo {
                // The !! throws on a null string, and valueOf throws on an unknown method name.
                return StartedIdentProcessInfo(
                    method = VerificationMethod.valueOf(parcel.readString()!!),
                    processId = parcel.readString()!!,
                )
            }
            override fun newArray(size: Int): Array<StartedIdentProcessInfo?> = arrayOfNulls(size)
        }
    }
}
