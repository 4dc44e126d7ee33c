/*
 * Wraps a mandatory-change flag and an optional integer as a navigator screen payload with
 * hand-written Parcel serialization. writeToParcel writes the Boolean as 1 or 0, then the presence
 * flag, then the value if there is one. Creator.createFromParcel reads them back in that same
 * order. The parcel carries no field names, so adding or reordering a field means changing both
 * methods together.
 */
package com.meldalor.process.passwordchange.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

/**
 *  Payload for the platform navigator to handle the password change screen.
 *
 *  @property isMandatoryChange whether the password change is mandatory
 */
class PasswordChangePayload(
    val isMandatoryChange: Boolean = false,
    val devPrototypeValue: Int? = null
) : BaseScreenPayload() {

    class Creator : Parcelable.Creator<PasswordChangePayload> {
        override fun newArray(size: Int): Array<PasswordChangePayload?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): PasswordChangePayload {
            // Reads must follow the write order, Boolean first and presence flag second: a parcel
            // holding 1, 0 gives isMandatoryChange true and a null devPrototypeValue.
            val isMandatoryChangeAsInt = source.readInt()
            val hasValue = source.readInt()
            return PasswordChangePayload(
                isMandatoryChange = isMandatoryChangeAsInt != 0,
                devPrototypeValue =
                if (hasValue == 0) {
                    null
                } else {
                    source.readInt()
                }
            )
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as an int, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (isMandatoryChange) 1 else 0)
        // A presence flag is written before the nullable value.
        if (devPrototypeValue != null) {
            dest.writeInt(1)
            dest.writeInt(devPrototypeValue)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordChangePayload> = PasswordChangePayload.Creator()
    }
}
