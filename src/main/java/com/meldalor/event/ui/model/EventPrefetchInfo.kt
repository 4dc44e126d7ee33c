/*
 * Packs an event's header data (ids, teams, scores, serving side, tournament, translation info,
 * finished flag, comment and line type) into one Parcelable value. The four companion factories
 * map different event models into it. writeToParcel and Creator.createFromParcel form a matched
 * pair: the reader consumes values in exactly the order the writer emits them, so a field added or
 * moved on one side must be mirrored on the other. CREATOR is the entry point Android uses to
 * rebuild an instance from a parcel.
 */
package com.meldalor.event.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.event.domain.model.EventData
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.TranslationInfo
import com.meldalor.search.ui.model.SearchEventData

data class EventPrefetchInfo(
    val eventId: Int,
    val disciplineId: Int,
    val eventName: String,
    val team1: String,
    val team2: String? = null,
    val score1: Int? = null,
    val score2: Int? = null,
    val serving: Int? = null,
    val tournamentName: String,
    val tournamentId: Int,
    val translationInfo: TranslationInfo,
    val isFinished: Boolean,
    val comment: String?,
    val lineType: LineType?,
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a presence flag, then the value only when present. For
     * example, score1 = 3 writes 1 then 3, while a null score1 writes a single 0. The nullable
     * strings need no flag because writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(disciplineId)
        parcel.writeString(eventName)
        parcel.writeString(team1)
        parcel.writeString(team2)
        score1?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        score2?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        serving?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(tournamentName)
        parcel.writeInt(tournamentId)
        // Java serialization is used here, so createFromParcel must cast the result back with
        // readSerializable.
        parcel.writeSerializable(translationInfo)
        parcel.writeInt(if (isFinished) 1 else 0)
        parcel.writeString(comment)
        // The enum travels by constant name and is restored with LineType.valueOf. A name that no
        // longer matches a constant makes valueOf throw IllegalArgumentException.
        lineType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<EventPrefetchInfo> {
        /**
         * Reads in writer order, always taking the flag int before the optional value. The
         * non-null assertions on eventName, team1 and tournamentName rely on writeToParcel writing
         * those fields from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): EventPrefetchInfo {
            return EventPrefetchInfo(
                eventId = parcel.readInt(),
                disciplineId = parcel.readInt(),
                eventName = parcel.readString()!!,
                team1 = parcel.readString()!!,
                team2 = parcel.readString(),
                score1 = if (parcel.readInt() != 0) parcel.readInt() else null,
                score2 = if (parcel.readInt() != 0) parcel.readInt() else null,
                serving = if (parcel.readInt() != 0) parcel.readInt() else null,
                tournamentName = parcel.readString()!!,
                tournamentId = parcel.readInt(),
                translationInfo = parcel.readSerializable() as TranslationInfo,
                isFinished = parcel.readInt() != 0,
                comment = parcel.readString(),
                lineType = if (parcel.readInt() != 0) LineType.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<EventPrefetchInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventPrefetchInfo> = Creator()

        /**
         * The score pair is split into score1 and score2, and both stay null when the pair is
         * absent. serving is not mapped from Event, so it keeps its null default.
         */
        fun getEventPrefetchInfo(event: Event): EventPrefetchInfo {
            return EventPrefetchInfo(
                eventId = event.id,
                disciplineId = event.sportKind,
                eventName = event.name,
                team1 = event.team1,
                team2 = event.team2,
                score1 = event.score?.first,
                score2 = event.score?.second,
                tournamentName = event.sportName,
                tournamentId = event.sportId,
                translationInfo = event.translationInfo,
                isFinished = event.isFinished,
                comment = event.comment?.stripExternalUrl(),
                lineType = event.lineType
            )
        }

        /**
         * parentEventId takes priority, so a child line maps to its parent event's id. team1 falls
         * back to the event name. Scores are parsed with toIntOrNull, so a non-numeric score
         * becomes null, and both are forced to null when isScoreNotRequired is set.
         */
        fun getEventPrefetchInfo(event: LineEventData): EventPrefetchInfo {
            return EventPrefetchInfo(
                eventId = event.parentEventId ?: event.eventId,
                disciplineId = event.disciplineId,
                eventName = event.name,
                team1 = event.team1 ?: event.name,
                team2 = event.team2,
                score1 = if (!event.isScoreNotRequired) event.score1?.toIntOrNull() else null,
                score2 = if (!event.isScoreNotRequired) event.score2?.toIntOrNull() else null,
                serving = event.serving,
                tournamentName = event.tournamentName,
                tournamentId = event.tournament.id,
                translationInfo = event.translationInfo,
                isFinished = event.isFinished,
                comment = event.comment,
                lineType = event.lineType
            )
        }

        /**
         * Builds [EventPrefetchInfo] from [EventData].
         */
        fun getEventPrefetchInfo(event: EventData): EventPrefetchInfo {
            // Unlike the LineEventData mapping, eventId and team1 are copied as they are, with no
            // parent-id or name fallback.
            return EventPrefetchInfo(
                eventId = event.eventId,
                disciplineId = event.disciplineId,
                eventName = event.name,
                team1 = event.team1,
                team2 = event.team2,
                score1 = if (!event.isScoreNotRequired) event.score1?.toIntOrNull() else null,
                score2 = if (!event.isScoreNotRequired) event.score2?.toIntOrNull() else null,
                serving = event.serving,
                tournamentName = event.tournamentName,
                tournamentId = event.tournamentId,
                translationInfo = event.translationInfo,
                isFinished = event.isFinished,
                comment = event.comment,
                lineType = event.lineType
            )
        }

        /**
         * Builds [EventPrefetchInfo] from a [SearchEventData].
         */
        fun getEventPrefetchInfo(event: SearchEventData): EventPrefetchInfo {
            // Scores are parsed without any isScoreNotRequired check, and serving is left at its
            // null default.
            return EventPrefetchInfo(
                eventId = event.eventId,
                disciplineId = event.disciplineId,
                eventName = event.name,
                team1 = event.team1 ?: event.name,
                team2 = event.team2,
                score1 = event.score1?.toIntOrNull(),
                score2 = event.score2?.toIntOrNull(),
                tournamentName = event.tournamentName,
                tournamentId = event.tournamentId,
                translationInfo = event.translationInfo,
                isFinished = event.isFinished,
                comment = event.comment,
                lineType = event.lineType
            )
        }
    }
}
