/*
 * Immutable view data for a single-team event header while the event is still live. Team, event
 * time, blocked flag and match-center opacity are required, and scores, comment, period info and
 * match-center data default to null.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.event.domain.model.MatchCenterData
import com.meldalor.line.ui.vo.EventTime

data class EventSingleTeamVO(
    val additionalInfo: StringVO? = null,
    val team: StringVO,
    val iconTeam: ImageVO?,
    val eventTime: EventTime,
    val scores: List<StringVO>? = null,
    val isBlocked: Boolean,
    val comment: StringVO? = null,
    val periodInfo: PeriodInfoDTO? = null,
    val matchCenterData: MatchCenterData? = null,
    val matchCenterOpacity: Float
) : IViewObject
