/*
 * Immutable view data for a finished single-team event header: team and comment are required,
 * while icon, extra info, score and match-center data are optional.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.MatchCenterData

data class EventSingleTeamFinishedVO(
    val additionalInfo: StringVO?,
    val team: StringVO,
    val iconTeam: ImageVO?,
    val comment: StringVO,
    val score: StringVO?,
    val matchCenterData: MatchCenterData? = null
) : IViewObject
