/*
 * Immutable value for one event in search results: identifiers, line type, timing, names, teams,
 * scores, tournament, translation info, and flags for blocked and finished states.
 */
package com.meldalor.search.ui.model

import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.TranslationInfo

/**
 * As a data class, two instances are equal only when every field matches, and copy() changes
 * single fields.
 */
data class SearchEventData(
    val lineType: LineType,
    val eventId: Int,
    val disciplineId: Int,
    val eventTimer: LiveTimer?,
    val startTimestampMillis: Long?,
    val startTime: String?,
    val name: String,
    val isBlocked: Boolean,
    val team1: String?,
    val team2: String?,
    val score1: String?,
    val score2: String?,
    val tournamentName: String,
    val tournamentId: Int,
    val translationInfo: TranslationInfo,
    val isFinished: Boolean,
    val comment: String?,
    val additionalInfo: String?
)
