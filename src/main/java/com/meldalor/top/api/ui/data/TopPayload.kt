/*
 * Carries the optional arguments for the TOP screen and writes them to a Parcel by hand. Each
 * nullable field that is not a string is written as a 0/1 presence flag followed by its value.
 * CREATOR reads the fields back in exactly the same order, so a new field must go at the same
 * position in both writeToParcel and createFromParcel. The nested notification message is written
 * inline through its own writeToParcel rather than through writeParcelable, so no class name is
 * stored for it.
 */
package com.meldalor.top.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.Serializable

class TopPayload(
        val couponSegment: String? = null,
        val notificationMessage: NotificationMessage? = null,
        val selectedFreeBetId: String? = null,
        val preselectedSmartFilterId: Int? = null
) : BaseScreenPayload(ScreenKind.TOP) {

    data class NotificationMessage(
            val title: IStringVO? = null,
            val message: ICharSequenceVO,
            val supportsHtmlInMessage: Boolean = true
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // Both value objects are cast to Serializable, so their implementations must be
                // Serializable or writing throws ClassCastException. A null title is stored as a
                // null serializable.
                writeSerializable(title as Serializable?)
                writeSerializable(message as Serializable)
                // The Boolean is stored as an Int; reading treats any non-zero value as true.
                writeInt(if (supportsHtmlInMessage) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<NotificationMessage> {
            override fun createFromParcel(parcel: Parcel) = NotificationMessage(
                    parcel.readSerializable() as IStringVO?,
                    parcel.readSerializable() as ICharSequenceVO,
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<NotificationMessage>(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(couponSegment)
            if (notificationMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The message fields follow the flag directly, and NotificationMessage.CREATOR
                // reads them back at that same position.
                notificationMessage.writeToParcel(parcel, flags)
            }
            writeString(selectedFreeBetId)
            if (preselectedSmartFilterId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(preselectedSmartFilterId)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TopPayload> {
        /**
         * Kotlin evaluates these arguments left to right, which keeps the reads in the same order
         * as the writes.
         */
        override fun createFromParcel(parcel: Parcel): TopPayload = TopPayload(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    NotificationMessage.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun newArray(size: Int) = arrayOfNulls<TopPayload>(size)
    }
}
