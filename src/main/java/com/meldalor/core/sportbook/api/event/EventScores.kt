/*
 * Groups an event's main-time, per-period, overtime and penalty scores with the penalty state,
 * comments and title; a null field marks an absent part.
 */
package com.meldalor.core.sportbook.api.event

import com.meldalor.core.sportbook.api.penalty.state.EventPenaltyState

data class EventScores(
    val mainTimeScore: EventScore?,
    val periodScores: List<EventScore>,
    val overtimeScore: EventScore?,
    val penaltyScore: EventScore?,
    val penaltyState: EventPenaltyState?,
    val scoreComment: String?,
    val previousMatchScoreComment: String?,
    val isScoreNotRequired: Boolean,
    val scoresTitle: String?
)
