/*
 * Bundles what the event header needs to show one team: name and icon, timing state, optional
 * scores and comments, block and live flags, and optional match-center data with its opacity.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.event.api.domain.model.matchcenter.MatchCenterData

data class EventSingleTeamVO(
    val additionalInfo: IStringVO? = null,
    val team: IStringVO,
    val iconTeam: IImageVO?,
    val eventTime: EventTimeState,
    val scores: List<IStringVO>? = null,
    val isBlocked: Boolean,
    val commentExtractor: EventCommentExtractor?,
    val totalPeriodsDuration: Int?,
    val matchCenterData: MatchCenterData? = null,
    val isLive: Boolean,
    val matchCenterOpacity: Float,
    val extraEventTitle: IStringVO?,
    val subscoreComment: IStringVO?,
) : IViewObject
