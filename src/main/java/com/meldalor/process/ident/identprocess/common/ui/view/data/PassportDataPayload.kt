/*
 * Carries a department code, a department name and an optional initial focus field between Android
 * components as a Parcelable. writeToParcel writes the two strings, then a 1 or 0 flag, and writes
 * the enum name only when focus is set. Creator reads the same fields in the same order, so both
 * sides must change together.
 */
package com.meldalor.process.ident.identprocess.common.ui.view.data

import android.os.Parcel
import android.os.Parcelable

class PassportDataPayload constructor(
        val dptCode : String,
        val dptName : String,
        val initialFocus : InitialFocus?
) : Parcelable {

    enum class InitialFocus {
        DPT_CODE,
        DPT_NAME
    }

    companion object {
        const val KEY_DPT_CODE = "dpt_code"
        const val KEY_DPT_NAME = "dpt_name"

        @JvmField
        val CREATOR: Parcelable.Creator<PassportDataPayload> = Creator()
    }

    class Creator : Parcelable.Creator<PassportDataPayload> {
        override fun createFromParcel(parcel: Parcel?): PassportDataPayload {
            parcel ?: throw IllegalArgumentException("NULL parcel")

            return PassportDataPayload(
                    dptCode = parcel.readString(),
                    dptName = parcel.readString(),
                    initialFocus = if (parcel.readInt() != 0) {
                        // A nonzero flag means the enum name was written next. valueOf throws
                        // IllegalArgumentException if a stored name no longer matches a constant,
                        // so renaming InitialFocus values breaks parcels written before the
                        // rename.
                        InitialFocus.valueOf(parcel.readString())
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int) = Array<PassportDataPayload?>(size) { null }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(dptCode)
            writeString(dptName)
            if (initialFocus != null) {
                writeInt(1)
                writeString(initialFocus.name)
            } else {
                writeInt(0)
            }
        }
    }
}
