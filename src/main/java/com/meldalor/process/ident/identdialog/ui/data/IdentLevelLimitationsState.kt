/*
 * Models the states of an ident-level limitations view as a sealed Parcelable hierarchy in which
 * each subclass encodes its own optional fields. Each nullable parcelable field is written with an
 * int presence marker: 1 followed by the object's own data, or 0 and nothing else. Each
 * constructor reads the marker before deciding whether to decode the object through
 * parcelableCreator. The sealed parent writes nothing itself, so every subclass carries its own
 * CREATOR, and the reading side must use the creator of the same subclass that wrote the data.
 */
package com.meldalor.process.ident.identdialog.ui.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.meldalor.process.ident.data.IdentLevelDescription
import com.meldalor.process.ident.identbackoffice.domain.data.ContentIdentCompleteLoyaltyText

sealed class IdentLevelLimitationsState : Parcelable {

    /**
     * Wraps an optional current level; when it is null, only the 0 marker is written.
     */
    class CurrentLevel(
        val level: IdentLevelDescription?
    ) : IdentLevelLimitationsState() {
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let {
                parcelableCreator<IdentLevelDescription>().createFromParcel(parcel)
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (level != null) {
                parcel.writeInt(1)
                level.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CurrentLevel> {
                override fun createFromParcel(parcel: Parcel) = CurrentLevel(parcel)
                override fun newArray(size: Int) = arrayOfNulls<CurrentLevel?>(size)
            }
        }
    }

    /**
     * Uses the same layout as CurrentLevel but is a distinct type, so callers can tell a
     * next-level choice apart from the current level.
     */
    class PickNextLevel(
        val level: IdentLevelDescription?
    ) : IdentLevelLimitationsState() {
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let {
                parcelableCreator<IdentLevelDescription>().createFromParcel(parcel)
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (level != null) {
                parcel.writeInt(1)
                level.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PickNextLevel> {
                override fun createFromParcel(parcel: Parcel) = PickNextLevel(parcel)
                override fun newArray(size: Int) = arrayOfNulls<PickNextLevel?>(size)
            }
        }
    }

    class IdentComplete(
        val level: IdentLevelDescription?,
        val clientId: String?,
        val loyaltyText: ContentIdentCompleteLoyaltyText?
    ) : IdentLevelLimitationsState() {
        /**
         * Reads in write order: the level marker and level, then clientId as a plain nullable
         * string, then the loyalty marker and text. For example, a null level, a set clientId and
         * a present loyalty text are written as 0, the string, 1 and then the text.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let {
                parcelableCreator<IdentLevelDescription>().createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                parcelableCreator<ContentIdentCompleteLoyaltyText>().createFromParcel(parcel)
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (level != null) {
                parcel.writeInt(1)
                level.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            // The client id needs no marker because writeString already encodes null and
            // readString returns it as null.
            parcel.writeString(clientId)
            if (loyaltyText != null) {
                parcel.writeInt(1)
                loyaltyText.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IdentComplete> {
                override fun createFromParcel(parcel: Parcel) = IdentComplete(parcel)
                override fun newArray(size: Int) = arrayOfNulls<IdentComplete?>(size)
            }
        }
    }
}
