/*
 * Holds live details for one event: delay, both scores, serving team, comment, timer fields, and a
 * flag to hide the score.
 */
package com.meldalor.core.sportbook.commons.network.linemobile.dto.event

class EventMiscDTO(
    val id: Int,
    val liveDelay: Int,
    val score1: Int,
    val score2: Int,
    val servingTeam: Int?,
    val comment: String?,
    val timerDirection: Int?,
    val timerSeconds: Int?,
    val timerUpdateTimestamp: Long?,
    val timerUpdateTimestampMsec: Long?, // in msec
    val dontShowScore: Boolean
)
