/*
 * Immutable view data for two teams, each holding a logo, name, score list and selection state.
 */
package com.meldalor.event.commons.ui.vo.eventquote.exactscore

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EventExactScoreVO(
    val id: String,
    val team1: TeamInfo,
    val team2: TeamInfo
) : IViewObject {

    /**
     * Nothing here checks selectedIndex against scores or derives the switch flags from it.
     */
    data class TeamInfo(
        val id: String,
        val logoTeam: IImageVO,
        val teamName: IStringVO,
        val selectedIndex: Int,
        val leftSwitchEnabled: Boolean,
        val rightSwitchEnabled: Boolean,
        val scores: List<Score>
    ) {

        data class Score(
            val id: String,
            val name: String
        )
    }
}
