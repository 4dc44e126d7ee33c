/*
 * Immutable view object holding what an event header needs for a two-team event: team names and
 * icons, per-side scores and results, timer state, live and blocked flags, comment extractors,
 * penalty data and match-center data. As a data class, instances compare by value and are changed
 * through copy.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData

/**
 * Per-side values come in parallel pairs (team1/team2, iconTeam1/iconTeam2, scores1/scores2,
 * team1Results/team2Results). Only additionalInfo, the score lists, serving and matchCenterData
 * have null defaults, so every other argument, nullable ones included, must be passed explicitly.
 */
data class EventFullTeamVO(
    val additionalInfo: IStringVO? = null,
    val team1: IStringVO,
    val team2: IStringVO,
    val iconTeam1: IImageVO?,
    val iconTeam2: IImageVO?,
    val scores1: List<IStringVO>? = null,
    val scores2: List<IStringVO>? = null,
    val serving: Int? = null,
    val eventTime: EventTimeState,
    val isBlocked: Boolean,
    val commentExtractor: EventCommentExtractor?,
    val totalPeriodsDuration: Int?,
    val overtimeEventCommentsExtractor: List<ExtraEventCommentExtractor>,
    val matchCenterData: MatchCenterData? = null,
    val isLive: Boolean,
    val showProgress: Boolean,
    val matchCenterOpacity: Float,
    val extraEventTitle: IStringVO?,
    val subscoreComment: IStringVO?,
    val shouldShowScoreComment: Boolean,
    val eventPenaltyVO: EventPenaltyVO?,
    val team1Results: List<TeamEventResultVO>,
    val team2Results: List<TeamEventResultVO>,
) : IViewObject
