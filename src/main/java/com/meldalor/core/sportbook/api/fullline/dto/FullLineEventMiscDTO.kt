/*
 * Holds one event's raw misc values, with nullable Int scores, a comment and timer fields, under
 * an Int id.
 */
package com.meldalor.core.sportbook.api.fullline.dto

data class FullLineEventMiscDTO(
        val id: Int,
        val score1: Int?,
        val score2: Int?,
        val comment: String?,
        val timerDirection: Int?,
        val timerSeconds: Long?,
        val timerUpdateTimestampMsec: Long?
)
