/*
 * Holds everything a table row needs to show one sporting event as a single immutable value:
 * identifiers, team names, score, timer state, quote state, flags such as blocked or paused, and
 * display comments. No code here computes or changes these values. The score, serving team,
 * penalty and score-change details may be null, while the three plain comment strings are typed
 * non-null.
 */
package com.meldalor.line.impl.fon.ui.vo.table

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.ServingTeam
import com.meldalor.core.sportbook.api.event.TeamNames
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.event.api.ui.state.EventWhoWinnerState
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so two rows are
 * equal only when all fields match and a single field is changed by copying. The two team logos
 * and whoWinnerState default to null, so callers may leave them out.
 */
data class LineTableEventVO(
    val id: String,
    val disciplineId: Int,
    val tournamentID: Int,
    val eventId: Int,
    val teamNames: TeamNames,
    val eventScore: List<EventScore>?,
    val eventTime: EventTimeState,
    val namePrefix: String?,
    val isBlocked: Boolean,
    val isMatchCenterExist: Boolean,
    val isTranslationExist: Boolean,
    val isAudioTranslationExist: Boolean,
    val hasStatistics: Boolean,
    val isMatchOfTheDay: Boolean,
    val isSubscribed: Boolean,
    val isPaused: Boolean,
    val quoteState: LineTableQuoteState,
    val serving: ServingTeam?,
    val isExpandable: Boolean,
    val isExpanded: Boolean,
    val isNotMatch: Boolean,
    val extraEventTitle: String?,
    val eventPenaltyVO: EventPenaltyVO?,
    val eventScoreChangeVO: EventScoreChangeVO?,
    val scoreComment: String,
    val extraEventComment: IStringVO,
    val previousMatchScoreComment: String,
    val additionalInfoComment: String,
    val extraTime: String?,
    val timeout: String?,
    val period: String?,
    val lineType: LineType?,
    val team1logo: IImageVO? = null,
    val team2logo: IImageVO? = null,
    val whoWinnerState: EventWhoWinnerState? = null,
) : IViewObject
