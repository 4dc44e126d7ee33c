/*
 * Immutable view data for a finished single-team event header: the team name, an optional icon,
 * comment and score, and optional match-center data.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData

data class EventSingleTeamFinishedVO(
    val team: IStringVO,
    val iconTeam: IImageVO?,
    val comment: IStringVO?,
    val score: IStringVO?,
    val matchCenterData: MatchCenterData? = null
) : IViewObject
