/*
 * Carries a line type and optional discipline and tournament ids as a parcelable screen payload.
 * Each nullable id is written as a presence flag followed by its value, so CREATOR must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.meldalor.line.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.sdk.line.model.LineType

class LinePayload(
    val lineType: LineType,
    val disciplineId: Int? = null,
    val tournamentId: Int? = null
) : BaseScreenPayload() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineType.name)

        // A null id writes only 0, while an id of 7 writes 1 and then 7.
        disciplineId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        tournamentId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LinePayload> {
            override fun createFromParcel(parcel: Parcel): LinePayload {
                // Named arguments are evaluated in the order they are written, so these reads
                // follow the write order of the type, then the discipline, then the tournament.
                return LinePayload(
                    lineType = LineType.valueOf(parcel.readString()!!),
                    disciplineId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    tournamentId = if (parcel.readInt() != 0) parcel.readInt()  else null
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LinePayload>(size)
        }
    }
}
