/*
 * Compares a team's previous and current numeric scores, e.g. 1 to 2 sets both flags true; special
 * scores never affect either flag.
 */
package com.meldalor.core.sportbook.commons.ui.vo.scorechange

data class TeamScoreChangeVO(
    val previousScore: Int = 0,
    val currentScore: Int = 0,

    val previousSpecialScore: String?,
    val currentSpecialScore: String?,

    val hasChanged: Boolean =
        Math.abs(currentScore - previousScore) != 0,

    val hasIncreased: Boolean =
        hasChanged && currentScore > previousScore
)
