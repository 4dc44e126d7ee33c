/*
 * Combines both teams' score changes for one event, flagging a change when either team's score
 * moved.
 */
package com.meldalor.core.sportbook.commons.ui.vo.scorechange

data class EventScoreChangeVO(
    val eventId: Int,
    val team1ScoreChangeVO: TeamScoreChangeVO,
    val team2ScoreChangeVO: TeamScoreChangeVO,
    val hasChanged: Boolean =
        team1ScoreChangeVO.hasChanged || team2ScoreChangeVO.hasChanged
)
