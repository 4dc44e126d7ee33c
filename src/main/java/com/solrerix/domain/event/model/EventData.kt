/*
 * Groups one event's data into read-only properties: its ids and root link, tournament, two team
 * slots, score, timer, start time, quotes and status flags. The only computed member is
 * isMainEvent.
 */
package com.solrerix.domain.event.model

import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TranslationInfo
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.timer.data.LiveTimer

/**
 * team2Name, both team ids and both country flags are nullable, so an event with only team1Name
 * set can be represented. The data class equals compares every field, including the quotes list.
 */
data class EventData(
    val eventId: Int,
    val eventRootId: Int?,
    val eventKind: String,
    val name: String,
    val tournamentInfo: TournamentInfo,
    val team1Name: String,
    val team2Name: String?,
    val team1Id: Int?,
    val team2Id: Int?,
    val team1UseRegionFlag: Boolean,
    val team2UseRegionFlag: Boolean,
    val team1CountryFlag: CountryFlag?,
    val team2CountryFlag: CountryFlag?,
    val scoreInfo: LiveEventInfoScore,
    val commentExtractor: EventCommentExtractor,
    val liveTimer: LiveTimer?,
    val lineType: LineType?,
    val startTimeMillis: Long?,
    val startTimeFormatted: String,
    val translationInfo: TranslationInfo,
    val statisticsType: StatisticsType?,
    val quotes: List<QuoteData>,
    val isBlocked: Boolean,
    val isFinished: Boolean,
    val isNotMatch: Boolean,
    val isMatchOfTheDay: Boolean,
    val extraEventTitle: String?,
    val specialTableId: Int?
) {
    /**
     * Computed on each read instead of stored, so a copy() that changes eventRootId changes this
     * too. For example, eventRootId = null gives true and eventRootId = 7 gives false.
     */
    val isMainEvent: Boolean get() = eventRootId == null
}
