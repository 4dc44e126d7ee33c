/*
 * Parcelable payload for the modal container screen, carrying its level through a parcel.
 */
package com.meldalor.navigation.commons.payload

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class ModalContainerPayload(val level: Short) : BaseScreenPayload(ScreenKind.MODAL_CONTAINER) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Level is widened to int and narrowed back on read, so a value like 3 round-trips
        // exactly.
        parcel.writeInt(level.toInt())
    }

    class Creator: Parcelable.Creator<ModalContainerPayload> {
        override fun createFromParcel(parcel: Parcel): ModalContainerPayload {
            return ModalContainerPayload(parcel.readInt().toShort())
        }

        override fun newArray(size: Int): Array<ModalContainerPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static CREATOR field that Android looks up when rebuilding the payload.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModalContainerPayload> = Creator()
    }
}
