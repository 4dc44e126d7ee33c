/*
 * Carries a sports event's summary (ids, teams, optional scores and serving side, tournament,
 * translation info, finished flag, line type) across Android Parcel boundaries. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so adding, removing or reordering a field means changing both together. Nullable Ints are
 * written as a presence flag followed by the value, while nullable strings rely on Parcel's own
 * null handling.
 */
package com.meldalor.core.sportbook.api.event

import android.os.Parcel
import android.os.Parcelable

data class EventPrefetchInfo(
    val eventId: Int,
    val disciplineId: Int,
    val eventName: String,
    val team1: String,
    val team2: String? = null,
    val score1: Int? = null,
    val score2: Int? = null,
    val specialScore1: String? = null,
    val specialScore2: String? = null,
    val serving: Int? = null,
    val tournamentName: String,
    val tournamentId: Int,
    val translationInfo: TranslationInfo,
    val isFinished: Boolean,
    val lineType: LineType?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(disciplineId)
        parcel.writeString(eventName)
        parcel.writeString(team1)
        parcel.writeString(team2)
        // A flag of 0 means absent and 1 means a value follows, so score1 = 3 writes 1 then 3, and
        // null writes only 0.
        if (score1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score1)
        }
        if (score2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score2)
        }
        parcel.writeString(specialScore1)
        parcel.writeString(specialScore2)
        if (serving == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serving)
        }
        parcel.writeString(tournamentName)
        parcel.writeInt(tournamentId)
        // TranslationInfo writes its fields into this same parcel, so its read must sit at the
        // matching point when unparcelling.
        translationInfo.writeToParcel(parcel, flags)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isFinished) 1 else 0)
        if (lineType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by constant name; valueOf throws if the name matches no LineType constant.
            parcel.writeString(lineType.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<EventPrefetchInfo> {
        override fun createFromParcel(parcel: Parcel): EventPrefetchInfo {
            // Arguments are positional reads in write order, and the !! reads throw if the string
            // read back is null.
            return EventPrefetchInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                TranslationInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else LineType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<EventPrefetchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
