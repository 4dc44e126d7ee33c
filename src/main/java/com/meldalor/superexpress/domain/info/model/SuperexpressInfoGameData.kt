/*
 * One game in a draw: name, tournament, discipline id and start time.
 */
package com.meldalor.superexpress.domain.info.model

data class SuperexpressInfoGameData(
    val name: String,
    val tournamentName: String,
    val disciplineId: Int,
    val startTime: Long
)
