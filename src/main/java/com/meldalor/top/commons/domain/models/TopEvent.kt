/*
 * Immutable record of one sportbook event: its identity, discipline and tournament, timing, teams,
 * scores, markets and flags, with two derived checks on its line type.
 */
package com.meldalor.top.commons.domain.models

import com.meldalor.core.sportbook.api.event.ExtraEvent
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.Score
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TimerDirection

/**
 * Team 1 always has an id, while team 2's id and both team names may be null; the data class's
 * equality and copy cover every field, including the scores and markets lists.
 */
data class TopEvent(
    val eventID: Int,
    val disciplineID: Int,
    val disciplineName: String,
    val disciplineSortOrder: String,
    val tournamentID: Int,
    val tournamentName: String,
    val eventKindID: String?,
    val timerMillis: Long?,
    val timerTimestampMillis: Long?,
    val startTimeTimestampMillis: Long?,
    val timerDirection: TimerDirection?,
    val regionId: Int,
    val eventName: String,
    val namePrefix: String?,
    val team1Id: Int,
    val team2Id: Int?,
    val team1Name: String?,
    val team2Name: String?,
    val lineType: LineType?,
    val priority: Int,
    val sortOrder: String?,
    val generalComment: String?,
    val infoComment: String?,
    val allQuotesCount: Int,
    val scores: List<List<Score>>,
    val translationProviders: Set<Int>,
    val servingTeam: ServingTeam?,
    val currentExtraEvent: ExtraEvent?,
    val previousExtraEvents: List<ExtraEvent>?,
    val markets: List<Market>,
    val statisticsType: StatisticsType?,
    val isMatchOfTheDay: Boolean,
    val isBlocked: Boolean,
    val isNotMatch: Boolean,
) {

    /**
     * Computed on each read rather than stored; a null lineType makes both isLive and isUpcoming
     * false.
     */
    val isLive: Boolean
        get() = lineType == LineType.LIVE
    val isUpcoming: Boolean
        get() = lineType == LineType.UPCOMING
}
