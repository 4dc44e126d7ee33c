/*
 * Holds one sport event as a plain value object: timer, score, teams, sport, region and status
 * flags, plus its markets as EventMarketDTO entries and live details as a LiveEventInfoDTO.
 */
package com.meldalor.line.commons.network.datasource.dto

import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LiveEventInfoDTO

/**
 * Being a data class, equality, hashCode and copy compare every field, so two events with the same
 * id but different score or timer are unequal; name, sportName, skName and place can never be
 * null.
 */
data class SportEventDTO(
    val id: Int,
    val timer: String?,
    val timerSeconds: Long?,
    val timerDirection: Int?,
    val timerTimestamp: Long?,
    val score: String?,
    val ds1: String?,
    val ds2: String?,
    val dontShowScore: Boolean,
    val notMatch: Boolean,
    val scoreComment: String?,
    val info: String?,
    val team1: String?,
    val team2: String?,
    val team1Id: Int,
    val team2Id: Int?,
    val team1RegionId: Int?,
    val team2RegionId: Int?,
    val team1UseRegionFlag: Boolean?,
    val team2UseRegionFlag: Boolean?,
    val name: String,
    val namePrefix: String?,
    val sportName: String,
    val sportId: Int,
    val startTimeTimestamp: Long?,
    val parentId: Int,
    val sportKind: Int?,
    val kind: Int?,
    val skName: String,
    val skId: Int,
    val regionId: Int,
    val blocked: Boolean,
    val translationProviders: Set<Int>?,
    val subcategories: List<EventMarketDTO>?,
    val sortOrder: String?,
    val liveEventInfo: LiveEventInfoDTO?,
    val place: String,
    val finished: Boolean,
    val allFactorsCount: Int,
    val matchOfTheDay: Boolean,
    val willBeLive: Boolean,
    val statisticsType: String?,
    val specialTableId: Int?,
)
