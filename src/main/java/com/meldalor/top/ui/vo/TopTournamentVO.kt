/*
 * Immutable tournament entry for the top screen, including whether it is selected.
 */
package com.meldalor.top.ui.vo

data class TopTournamentVO(
    val disciplineID: Int,
    val id: Int,
    val regionId: Int?,
    val name: String,
    val isSelected: Boolean
)
