/*
 * Holds one line event as a value: its identity and parent link, teams, scores, timer, tournament,
 * discipline, start time, translation info and subcategories.
 */
package com.meldalor.line.domain.data

import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.TranslationInfo
import com.meldalor.sdk.line.model.liveeventinfo.LiveEventInfoScore

/**
 * As a data class, its equality and copy cover every constructor field but not the derived
 * isMainEvent.
 */
data class LineEventData(
    val eventId: Int,
    val parentEventId: Int?,
    val sortOrder: String,
    val name: String,
    val isBlocked: Boolean,
    val isFinished: Boolean,
    val team1: String?,
    val team2: String?,
    val score1: String?,
    val score2: String?,
    val eventScore: List<LiveEventInfoScore>?,
    val serving: Int?,
    val comment: String?,
    val liveTimer: LiveTimer?,

    val isScoreNotRequired: Boolean,
    val isNotMatch: Boolean,

    val tournamentName: String,

    val tournament: LineTournamentData,
    val disciplineId: Int,
    val lineType: LineType?,
    val startTime: String,
    val translationInfo: TranslationInfo,
    val subcategories: List<LineSubcategoryData>,
    val team1Id: Int?,
    val team2Id: Int?,
    val startTimestampMillis: Long?
) {
    /**
     * True only when parentEventId is null; any parent id, even 0, marks the event as a sub-event.
     */
    val isMainEvent
        get() = (parentEventId == null)
}
