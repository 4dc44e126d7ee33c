/*
 * Carries what a two-team event header displays, as one immutable view object.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.event.domain.model.MatchCenterData
import com.meldalor.line.ui.vo.EventTime

/**
 * Callers must supply team names, icons (which may be null), event time, blocked flag and
 * match-center opacity; all other fields default to null.
 */
data class EventFullTeamVO(
    val additionalInfo: StringVO? = null,
    val team1: StringVO,
    val team2: StringVO,
    val iconTeam1: ImageVO?,
    val iconTeam2: ImageVO?,
    val scores1: List<StringVO>? = null,
    val scores2: List<StringVO>? = null,
    val serving: Int? = null,
    val eventTime: EventTime,
    val isBlocked: Boolean,
    val comment: StringVO? = null,
    val periodInfo: PeriodInfoDTO? = null,
    val matchCenterData: MatchCenterData? = null,
    val matchCenterOpacity: Float

) : IViewObject
