/*
 * Immutable view data for an exact-score widget with two teams, each holding a logo, a name, score
 * options and a selected index.
 */
package com.meldalor.event.ui.holder.eventquote.exactscore

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

data class EventExactScoreVO(
        val id: String,
        val team1: TeamInfo,
        val team2: TeamInfo
) : IViewObject {

    data class TeamInfo (
            val id: String,
            val logoTeam: ImageVO,
            val teamName: StringVO,
            val selectedIndex: Int,
            val leftSwitchEnabled: Boolean,
            val rightSwitchEnabled: Boolean,
            val scores: List<Score>
    ) {

        data class Score(val id: String, val name: String)
    }
}
