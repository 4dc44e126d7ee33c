package com.meldalor.core.sportbook.api.penalty.state

/*
     Список ударов пенальти
*/
data class TeamPenaltyState(
    val teamPenaltyStateList: List<PenaltyType>
)
