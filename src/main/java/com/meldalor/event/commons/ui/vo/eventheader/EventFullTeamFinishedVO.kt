/*
 * Bundles paired per-side values for two teams (label, optional icon, optional score) with shared
 * optional extras into one immutable view object.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData
import com.meldalor.event.api.ui.state.EventWhoWinnerState

/**
 * Only matchCenterData has a default (null), so callers must pass every other property, nullable
 * or not; data-class equality compares all twelve properties.
 */
data class EventFullTeamFinishedVO(
    val team1: IStringVO,
    val team2: IStringVO,
    val iconTeam1: IImageVO?,
    val iconTeam2: IImageVO?,
    val score1: IStringVO?,
    val score2: IStringVO?,
    val comment: IStringVO?,
    val whoWinnerState: EventWhoWinnerState?,
    val matchCenterData: MatchCenterData? = null,
    val eventPenaltyVO: EventPenaltyVO?,
    val subscoreComment: IStringVO?,
    val extraEventTitle: IStringVO?,
) : IViewObject
