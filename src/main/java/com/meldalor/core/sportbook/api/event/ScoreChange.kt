/*
 * Carries a score transition as raw strings plus integer views.
 */
package com.meldalor.core.sportbook.api.event

data class ScoreChange(
    val previousScore: String,
    val currentScore: String,
    val previousSpecialScore: String?,
    val currentSpecialScore: String?,
) {
    /**
     * Non-numeric text, such as "2:1", reads as 0 rather than failing.
     */
    val prevScore: Int get() = previousScore.toIntOrNull() ?: 0
    val currScore: Int get() = currentScore.toIntOrNull() ?: 0
}
