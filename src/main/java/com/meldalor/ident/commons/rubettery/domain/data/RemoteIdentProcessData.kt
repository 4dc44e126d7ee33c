/*
 * Holds the remote identification call settings as a Parcelable value: the messenger and its
 * account, whether to call now, and an optional call window. writeToParcel and CREATOR must read
 * and write the same fields in the same order.
 */
package com.meldalor.ident.commons.rubettery.domain.data

import android.os.Parcel
import android.os.Parcelable

data class RemoteIdentProcessData(
    val messenger: Messenger?,
    val messengerAccount: String?,
    val isCallNow: Boolean,
    val callTimeFrom: Long?,
    val callTimeTo: Long?
): Parcelable {

    enum class Messenger(
        val jsonValue: String
    ) {
        SKYPE(
            jsonValue = "skype"
        ),
        WHATS_APP(
            jsonValue = "whatsApp"
        ),
        VIBER(
            jsonValue = "viber"
        );

        companion object {

            /**
             * A null or unrecognised value matches no jsonValue and falls back to SKYPE, so this
             * method never returns null.
             */
            fun fromJsonValue(jsonValue: String?): Messenger {
                return values().firstOrNull { it.jsonValue == jsonValue } ?: SKYPE
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field except messengerAccount is written as an int flag, 0 for absent and 1
     * for present, followed by its value; messengerAccount relies on writeString accepting null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (messenger == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum name is written here rather than jsonValue, because createFromParcel
                // rebuilds it with valueOf.
                writeString(messenger.name)
            }
            writeString(messengerAccount)
            writeInt(if (isCallNow) 1 else 0)
            if (callTimeFrom == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(callTimeFrom)
            }
            if (callTimeTo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(callTimeTo)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteIdentProcessData> {

            override fun createFromParcel(parcel: Parcel): RemoteIdentProcessData = parcel.run {
                // The arguments are evaluated in order, so each readInt flag is read right before
                // the value it guards, matching the write order.
                RemoteIdentProcessData(
                    messenger = if (readInt() == 0) null else Messenger.valueOf(readString()!!),
                    messengerAccount = readString(),
                    isCallNow = readInt() != 0,
                    callTimeFrom = if (readInt() == 0) null else readLong(),
                    callTimeTo = if (readInt() == 0) null else readLong()
                )
            }

            override fun newArray(size: Int): Array<RemoteIdentProcessData?> = arrayOfNulls(size)
        }
    }
}
