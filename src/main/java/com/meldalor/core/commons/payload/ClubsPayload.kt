/*
 * Navigation payload for the clubs map screen, optionally carrying a Picker that names a callback
 * and a result property. writeToParcel emits a 0/1 presence flag, then the Picker's two strings.
 * CREATOR reads the flag and, when it is non-zero, hands the same parcel to Picker.CREATOR, so the
 * field order in both places must stay aligned. PickResult is a plain value holder and is not
 * parcelled.
 */
package com.meldalor.core.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class ClubsPayload(
    val picker: Picker? = null,
) : BaseScreenPayload(ScreenKind.CLUBS_MAP) {

    class Picker(val callbackId: String, val resultPropName: String) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(callbackId)
            writeString(resultPropName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Picker> {
                // Both strings are read in the order they were written; readString()!! throws if a
                // null string was stored.
                override fun createFromParcel(parcel: Parcel): Picker = with(parcel) {
                    return Picker(
                        callbackId = readString()!!,
                        resultPropName = readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Picker?> = arrayOfNulls(size)
            }
        }
    }

    class PickResult(
        val requestId: String,
        val clubId: Int,
        val address: IStringVO,
        val schedule: IStringVO,
        val distance: IStringVO?,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        /**
         * For example, a present Picker writes 1, then callbackId, then resultPropName; a null
         * picker writes only 0.
         */
        picker?.let { picker ->
            writeInt(1)
            picker.writeToParcel(dest, flags)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClubsPayload> {
            override fun createFromParcel(source: Parcel): ClubsPayload {
                // A zero flag means nothing follows for the picker, so no further read is made.
                val picker = if (source.readInt() == 0) {
                    null
                } else {
                    Picker.CREATOR.createFromParcel(source)
                } as Picker?
                return ClubsPayload(picker)
            }

            override fun newArray(size: Int): Array<ClubsPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
