/*
 * Navigation payload for the sports screen: a required line type plus optional discipline,
 * tournament and smart filter ids and a flag. writeToParcel and the Creator must read and write
 * fields in exactly the same order and format, or every later field is read from the wrong
 * position.
 */
package com.meldalor.line.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.navigation.api.screen.BaseScreenPayload

class LinePayload(
    val lineType: LineType,
    val disciplineId: Int? = null,
    val tournamentId: Int? = null,
    val smartFilterId: Int? = null,
    val disciplineFromTop: Boolean = false
) : BaseScreenPayload(ScreenKind.SPORTS) {

    /**
     * Order is the enum name, then three nullable ints, then the flag; Creator.createFromParcel
     * depends on this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(lineType.name)
        // Nullable ints are written as a presence marker, 0 for null, or 1 followed by the value.
        // For example, disciplineId 42 writes 1, 42 and null writes just 0.
        if (disciplineId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(disciplineId)
        }
        if (tournamentId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(tournamentId)
        }
        if (smartFilterId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(smartFilterId)
        }
        // A Boolean is stored as an int, 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (disciplineFromTop) 1 else 0)
    }

    class Creator : Parcelable.Creator<LinePayload> {
        override fun createFromParcel(parcel: Parcel): LinePayload {
            // The enum is rebuilt by name: a null string throws at `!!`, and a name LineType lacks
            // makes valueOf throw IllegalArgumentException. For each id, the marker is read first,
            // and the value is read only when the marker is non-zero, matching the writer.
            return LinePayload(
                LineType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LinePayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a plain static field, because Android looks up CREATOR by name when
         * unparcelling.
         */
        @JvmField val CREATOR: Parcelable.Creator<LinePayload> = Creator()
    }

}
