package com.meldalor.core.sportbook.api.penalty.state

/*
     Состояние серии пенальти в событии: удары обеих команд и количество пенальти.
*/
data class EventPenaltyState(
    val team1PenaltyState: TeamPenaltyState,
    val team2PenaltyState: TeamPenaltyState,
    val penaltiesCount: String?,
)
