/*
 * Holds display data for a finished two-team event header, from team names and scores to winner
 * state and match-center data.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.event.domain.model.MatchCenterData
import com.meldalor.event.ui.vo.EventWhoWinnerState

/**
 * Team names and comment are required; the other fields are nullable, and matchCenterData defaults
 * to null so callers may omit it.
 */
data class EventFullTeamFinishedVO(
        val additionalInfo: StringVO?,
        val team1: StringVO,
        val team2: StringVO,
        val iconTeam1: ImageVO?,
        val iconTeam2: ImageVO?,
        val score1: StringVO?,
        val score2: StringVO?,
        val comment: StringVO,
        val whoWinnerState: EventWhoWinnerState?,
        val matchCenterData: MatchCenterData? = null
) : IViewObject
