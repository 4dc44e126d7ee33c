/*
 * Carries an optional VerificationMethod across a Parcel. writeToParcel writes a presence flag and
 * then the enum name, and CREATOR reads them back in the same order to rebuild the bundle.
 */
package com.meldalor.ident.commons.rubettery.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.ident.api.ui.data.IDeeplinkIdentBundle
import com.meldalor.ident.commons.rubettery.domain.VerificationMethod
import com.meldalor.ident.commons.rubettery.domain.VerificationStatus

data class DeeplinkIdentBundle(
    override val method: VerificationMethod?,
) : IDeeplinkIdentBundle<VerificationStatus, VerificationMethod>, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A set method writes 1 followed by its name, while null writes a lone 0. The elvis branch
        // only runs for null, because let returns writeString's non-null Unit.
        method?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkIdentBundle> = object : Parcelable.Creator<DeeplinkIdentBundle> {
            override fun createFromParcel(parcel: Parcel): DeeplinkIdentBundle {
                // A 0 flag yields null without reading a string. Otherwise valueOf throws if the
                // stored name is no longer a VerificationMethod constant.
                return DeeplinkIdentBundle(
                    method = if (parcel.readInt() == 0) null else VerificationMethod.valueOf(parcel.readString()!!)
                )
            }
            override fun newArray(size: Int): Array<DeeplinkIdentBundle?> = arrayOfNulls(size)
        }
    }
}
