/*
 * Holds one sportsbook line event as an immutable data class, combining its teams, scores, timer,
 * tournament, subcategories and display metadata. Three methods derive values from these fields
 * without changing them: whether the event is top-level, a display prefix taken from the name, and
 * whether statistics are available.
 */
package com.meldalor.core.sportbook.api.event

import com.meldalor.core.sportbook.api.quote.LineSubcategoryData
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.core.sportbook.api.tournament.LineTournamentData

/**
 * Equality, hashing and copy come from the data class and cover every constructor field, including
 * the lists and extractor objects.
 */
data class LineEventData(val eventId: Int,
                         val parentEventId: Int?,
                         val eventKind: String?,
                         val regionId: Int?,
                         val sortOrder: String,
                         val name: String,
                         val namePrefix: String?,
                         val isBlocked: Boolean,
                         val isFinished: Boolean,
                         val team1: String?,
                         val team2: String?,
                         val team1RegionId: Int?,
                         val team2RegionId: Int?,
                         val team1UseRegionFlag: Boolean?,
                         val team2UseRegionFlag: Boolean?,
                         val score1: String?,
                         val score2: String?,
                         val eventScore: List<LiveEventInfoScore>?,
                         val isMatchOfTheDay: Boolean,
                         val serving: Int?,
                         val commentExtractor: EventCommentExtractor,
                         val overtimeEventCommentsExtractor: List<ExtraEventCommentExtractor>,
                         val liveTimer: LiveTimer?,
                         val isScoreNotRequired: Boolean,
                         val isNotMatch: Boolean,
                         val tournamentName: String,
                         val tournament: LineTournamentData,
                         val disciplineId: Int,
                         val lineType: LineType?,
                         val startTime: String,
                         val subcategories: List<LineSubcategoryData>,
                         val team1Id: Int?,
                         val team2Id: Int?,
                         val startTimestampMillis: Long?,
                         val isWillBeLive: Boolean,
                         val allFactorsCount: Int,
                         val translationInfo: TranslationInfo,
                         val extraEventTitle: String?,
                         val extraEventType: ExtraEventType?,
                         val statisticsType: StatisticsType?) {

    fun isMainEvent(): Boolean {
        // An event with no parent id counts as a main event, whatever its other fields say.
        return parentEventId == null
    }

    // Falls back to the part of the name before team1 when no prefix is set
    fun getAdditionalInfo(): String? {
        val trim: String?
        val resultNamePrefix = namePrefix
        if (resultNamePrefix == null) {
            val str = this.name
            // For example, name "Cup: A - B" with team1 "A" gives "Cup:". If team1 is null, or
            // does not occur in the name, substringBefore yields the whole name, so the trimmed
            // full name is used.
            val trimmed = (team1?.let { str.substringBefore(it) } ?: str).trim()
            // A name that starts with team1 leaves an empty string, so null is returned instead of
            // an empty prefix.
            trim = if (trimmed.isEmpty()) null else trimmed
        } else {
            // A set prefix is returned as is, without trimming and even if it is empty.
            trim = resultNamePrefix
        }
        return trim
    }

    fun getHasStatistics(): Boolean {
        // Only the BET_RADAR type counts, so a null statisticsType gives false.
        return this.statisticsType == StatisticsType.BET_RADAR
    }
}
