/*
 * Wraps a Short level that is stored in a Parcel as an int. The write widens it and CREATOR
 * narrows it back.
 */
package com.meldalor.core.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.ui.data.BaseScreenPayload

data class ModalContainerPayload(
    val level: Short
): BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level.toInt())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalContainerPayload> = object : Parcelable.Creator<ModalContainerPayload> {
            override fun createFromParcel(parcel: Parcel): ModalContainerPayload? {
                // toShort keeps the low 16 bits, which round-trips exactly because the int was
                // written from a Short; for example, -3 is read back as -3.
                return ModalContainerPayload(parcel.readInt().toShort())
            }

            override fun newArray(size: Int): Array<ModalContainerPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
