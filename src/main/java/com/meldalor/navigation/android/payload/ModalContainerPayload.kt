/*
 * Parcelable payload holding a modal level as a Short. The level is written as an int and narrowed
 * back when read.
 */
package com.meldalor.navigation.android.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.navigation.android.screen.BaseScreenPayload

/**
 * Being a data class, two payloads are equal when their levels match.
 */
data class ModalContainerPayload(
    val level: Short
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level.toInt())
    }

    class Creator : Parcelable.Creator<ModalContainerPayload> {
        /**
         * The int was widened from a Short, so toShort restores it exactly: a level of -3 is
         * written as -3 and read back as -3.
         */
        override fun createFromParcel(parcel: Parcel) = ModalContainerPayload(parcel.readInt().toShort())
        override fun newArray(size: Int): Array<ModalContainerPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalContainerPayload> = Creator()
    }
}
