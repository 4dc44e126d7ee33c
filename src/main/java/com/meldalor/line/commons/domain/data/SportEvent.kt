/*
 * Holds one sport event as an immutable value: identifiers, discipline and tournament, timer
 * fields, two team slots with logos and flags, line type, scores, markets and status flags. The
 * three methods at the end read only rootEventID and lineType, so callers can classify an event
 * without touching the other fields.
 */
package com.meldalor.line.commons.domain.data

import com.meldalor.core.sportbook.api.event.ExtraEvent
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.LiveEventInfo
import com.meldalor.core.sportbook.api.event.Market
import com.meldalor.core.sportbook.api.event.Score
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TimerDirection
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.TeamLogo

/**
 * Being a data class, equality and copy cover every constructor field, including the scores and
 * markets lists, so two events differing only in one market are unequal.
 */
data class SportEvent(
    val eventID: Int,
    val rootEventID: Int,
    val eventKind: String?,
    val disciplineID: Int,
    val disciplineName: String,
    val tournamentID: Int,
    val tournamentName: String,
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
    val team1Logo: TeamLogo?,
    val team2Logo: TeamLogo?,
    val team1UseRegionFlag: Boolean?,
    val team2UseRegionFlag: Boolean?,
    val team1CountryFlag: CountryFlag?,
    val team2CountryFlag: CountryFlag?,
    val team1RegionId: Int?,
    val team2RegionId: Int?,
    val lineType: LineType?,
    val sortOrder: String?,
    val generalComment: String?,
    val infoComment: String?,
    val allQuotesCount: Int,
    val mainScore: String?,
    val team1SpecialScore: String?,
    val team2SpecialScore: String?,
    val scores: List<List<Score>>,
    val translationProviders: Set<Int>,
    val servingTeam: ServingTeam?,
    val currentExtraEvent: ExtraEvent?,
    val previousExtraEvents: List<ExtraEvent>?,
    val markets: List<Market>,
    val statisticsType: StatisticsType?,
    val isMatchOfTheDay: Boolean,
    val isWillBeLive: Boolean,
    val isBlocked: Boolean,
    val isNotMatch: Boolean,
    val isScoreNotRequired: Boolean,
    val isFinished: Boolean,
    val liveEventInfo: LiveEventInfo,
    val specialTableId: Int?,
    val catalogSpecialTablesVersion: Long
) {
    // Only zero counts as root; any other value, for example 42, returns false.
    fun isRootEvent(): Boolean = rootEventID == 0
    // A null lineType compares unequal here, so the method returns false instead of throwing.
    fun isLive(): Boolean = lineType == LineType.LIVE
    // isLive and isUpcoming test different constants, so at most one is true, and both are false
    // when lineType is null.
    fun isUpcoming(): Boolean = lineType == LineType.UPCOMING
}
