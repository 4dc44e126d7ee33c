/*
 * Holds one event as a flat, immutable record of identifiers, names, timing values, scores, extra
 * events and markets, with nullable types marking the values that may be absent.
 */
package com.meldalor.top.commons.network.dto

import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ScoreDTO

/**
 * Every property is in the primary constructor, so the generated equals, hashCode and copy cover
 * all of them, and two instances match only when the nested scores, tv set and markets also match.
 */
data class TopEventDTO(
    val id: Int,
    val number: Int,
    val timerSeconds: Long?,
    val startTimeTimestamp: Long?,
    val timerTimestampMsec: Long?,
    val timerDirection: Int?,
    val competitionId: Int,
    val competitionName: String,
    val competitionCaption: String?,
    val skId: Int,
    val skName: String,
    val skSortOrder: String,
    val regionId: Int,
    val team1Id: Int,
    val team2Id: Int?,
    val team1: String?,
    val team2: String?,
    val eventName: String,
    val name: String,
    val place: String,
    val priority: Int,
    val kind: Int?,
    val sortOrder: String?,
    val scoreComment: String?,
    val info: String?,
    val allFactorsCount: Int?,
    val scores: List<List<ScoreDTO>>?,
    val tv: Set<Int>?,
    val extraEvent: ExtraEventDTO?,
    val prevExtraEvents: List<ExtraEventDTO>?,
    val markets: List<MarketDTO>?,
    val blocked: Boolean,
    val matchOfTheDay: Boolean,
    val statisticsType: String?,
    val notMatch: Boolean
)
