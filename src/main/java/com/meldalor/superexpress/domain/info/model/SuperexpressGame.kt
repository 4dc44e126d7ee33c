/*
 * Describes one game row as shown: team and start-time values as StringVO, optional per-outcome
 * percentages, and a selected flag for each of the three outcomes.
 */
package com.meldalor.superexpress.domain.info.model

import com.meldalor.core.vo.StringVO

data class SuperexpressGame(
        val team1: StringVO,
        val team2: StringVO?,
        val tournamentName: String,
        val disciplineId: Int,
        val startTime: StringVO,
        val win1Stat: SuperexpressExtraData.Stat?,
        val drawStat: SuperexpressExtraData.Stat?,
        val win2Stat: SuperexpressExtraData.Stat?,
        val isWin1Selected: Boolean,
        val isDrawSelected: Boolean,
        val isWin2Selected: Boolean)
