/*
 * Holds, as one immutable value, what a classic event row shows: team names and logos, score,
 * timer state, broadcast and statistics flags, serving side, penalty and score-change views,
 * comment texts and sub-event state. It is typed as an IViewObject.
 */
package com.meldalor.line.impl.fon.ui.vo

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.TeamNames
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.line.commons.ui.data.SubEventsState

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, so two
 * instances differing in any one, such as isExpanded or eventTime, are unequal. Nullable
 * properties like the logos, eventScore, subEvents or period may be absent, while the comment
 * strings must always be given.
 */
data class LineClassicEventVO(
    val id: String,
    val eventId: Int,
    val tournamentID: Int,
    val disciplineId: Int,
    val logoTeam1: IImageVO?,
    val logoTeam2: IImageVO?,
    val teamNames: TeamNames,
    val namePrefix: IStringVO?,
    val eventScore: List<EventScore>?,
    val eventTime: EventTimeState,
    val isBlocked: Boolean,
    val isMatchCenterExist: Boolean,
    val isTranslationExist: Boolean,
    val isAudioTranslationExist: Boolean,
    val hasStatistics: Boolean,
    val isExpanded: Boolean,
    val subEvents: SubEventsState?,
    val isMatchOfTheDay: Boolean,
    val isNotMatch: Boolean,
    val serving: ServingTeam?,
    val extraEventTitle: String?,
    val eventPenaltyVO: EventPenaltyVO?,
    val eventScoreChangeVO: EventScoreChangeVO?,
    val scoreComment: String,
    val additionalInfoComment: String,
    val extraEventScoreComment: IStringVO,
    val previousMatchScoreComment: String,
    val extraTime: String?,
    val timeout: String?,
    val period: String?,
    val isClickable: Boolean
) : IViewObject {}
