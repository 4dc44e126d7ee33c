/*
 * Models the payload of an extra period: overtime carries two scores, and penalties carry main and
 * overtime scores plus per-team shootout state.
 */
package com.meldalor.core.sportbook.api.event

import com.meldalor.core.sportbook.api.penalty.state.TeamPenaltyState

sealed class ExtraEventType {

    data class Overtime(
        val score1: String,
        val score2: String,
    ) : ExtraEventType()

    data class Penalty(
        val mainScore1: String,
        val mainScore2: String,
        val overtimeScore1: String?,
        val overtimeScore2: String?,
        val penaltyResults1: TeamPenaltyState?,
        val penaltyResults2: TeamPenaltyState?,
        val penaltyCount: String?,
        val defaultPenaltyAmount: Int,
    ) : ExtraEventType()
}
