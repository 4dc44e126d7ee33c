/*
 * Gson model of the match-center payload that maps fon_ keys to the event ID and team names and
 * stats to per-period statistics. Several nested parts may be null.
 */
package com.meldalor.event.commons.network.dto

import com.google.gson.annotations.SerializedName

class MatchCenterDataDTO(
        val code: Int,
        @SerializedName("fon_code") val eventID: Int,
        @SerializedName("fon_team1") val team1: String,
        @SerializedName("fon_team2") val team2: String?,
        @SerializedName("stats") val periodsStats: List<PeriodStatsDTO>,
        @SerializedName("sport_code") val sportCode: Int?,
        val event: EventDTO?,
        val kitColors: ColorKitsDTO?,
        val gameFormat: GameFormatDTO,
        val timeout: TimeoutDTO?
)
