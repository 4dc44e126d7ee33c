/*
 * Holds one event's display data: participants, score, timer, start time, tournament and
 * discipline ids, state flags and subcategories. It also derives whether the event is a main
 * event.
 */
package com.meldalor.event.domain.model

import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.TranslationInfo
import com.meldalor.sdk.line.model.liveeventinfo.LiveEventInfoScore

data class EventData(
    val eventId: Int,
    /** null — это скорее всего главное событие */
    val eventRootId: Int?,
    val kind: String,
    val name: String,
    val tournamentName: String,
    val isBlocked: Boolean,
    val isFinished: Boolean,
    val team1: String,
    val team2: String?,
    val team1Id: Int?,
    val team2Id: Int?,
    val eventScore: List<LiveEventInfoScore>?,
    val serving: Int?,
    val isScoreNotRequired: Boolean,
    val isNotMatch: Boolean,
    val score1: String?,
    val score2: String?,
    val comment: String?,
    val liveTimer: LiveTimer?,
    val tournamentId: Int,
    val disciplineId: Int,
    val lineType: LineType?,
    val startTimeMillis: Long?,
    val startTimeFormatted: String,
    val translationInfo: TranslationInfo,
    val subcategories: List<SubcategoryData>
) {
    /**
     * An event counts as main exactly when eventRootId is null; any non-null value, including 0,
     * makes it a sub-event.
     */
    val isMainEvent: Boolean get() = eventRootId == null
}
