/*
 * Turns two per-team penalty strings into an EventPenaltyState, with one character per penalty,
 * and converts team states into view objects. mapPenalties returns null if either string is
 * missing. Otherwise each string becomes a PenaltyType list padded with upcoming slots up to
 * numberOfPenalties, and the two lists are then balanced for rounds beyond that count.
 */
package com.meldalor.core.sportbook.commons.ui.mapper

import com.meldalor.core.sportbook.api.penalty.state.EventPenaltyState
import com.meldalor.core.sportbook.api.penalty.state.PenaltyType
import com.meldalor.core.sportbook.api.penalty.state.TeamPenaltyState
import com.meldalor.core.sportbook.commons.ui.vo.penalty.TeamPenaltyVO
import kotlin.math.max

object PenaltyMapper {

    const val FOOTBALL_PENALTY_AMOUNT = 5

    fun mapPenalties(team1Results: String?, team2Results: String?, numberOfPenalties: Int): EventPenaltyState? {
        if (team1Results == null || team2Results == null) return null
        return mapToEventPenalty(team1Results.toCharArray().toList(), team2Results.toCharArray().toList(),
            numberOfPenalties)
    }

    /**
     * Keeps only the last numberOfPenalties entries; for example, 7 entries with 5 requested keeps
     * entries 3 to 7.
     */
    fun TeamPenaltyState.toTeamPenaltyVO(numberOfPenalties: Int): TeamPenaltyVO {
        return TeamPenaltyVO(
            teamPenaltyStateList = this.teamPenaltyStateList.takeLast(numberOfPenalties)
        )
    }

    fun TeamPenaltyState.toTeamPenaltyVO(): TeamPenaltyVO {
        return TeamPenaltyVO(
            teamPenaltyStateList = this.teamPenaltyStateList
        )
    }

    private fun mapToEventPenalty(
        team1penalty: List<Char>,
        team2penalty: List<Char>,
        numberOfPenalties: Int
    ): EventPenaltyState {
        val team1 = mapToTeamPenalty(team1penalty, numberOfPenalties)
        val team2 = mapToTeamPenalty(team2penalty, numberOfPenalties)
        // Counts every slot that is not UPCOMING, so a CURRENT penalty counts as a round taken.
        val team1ScoredPenalties = team1.count { it != PenaltyType.UPCOMING }
        val team2ScoredPenalties = team2.count { it != PenaltyType.UPCOMING }
        val allRounds = max(team1ScoredPenalties, team2ScoredPenalties)
        // In extra rounds the team that is behind gets an upcoming slot
        if (team1.size < team2.size && team1.size >= numberOfPenalties) {
            team1.add(PenaltyType.UPCOMING)
        }
        // For example, with 5 penalties, "++x+x+" against "++x+x" gives team2 a sixth, upcoming
        // slot.
        if (team2.size < team1.size && team2.size >= numberOfPenalties) {
            team2.add(PenaltyType.UPCOMING)
        }
        // penaltiesCount is set only when a team has taken more than numberOfPenalties; for
        // example, 6 taken with 5 gives "6", and 5 taken gives null.
        return EventPenaltyState(
            team1PenaltyState = TeamPenaltyState(team1),
            team2PenaltyState = TeamPenaltyState(team2),
            penaltiesCount = if (allRounds > numberOfPenalties) allRounds.toString() else null
        )
    }

    private fun mapToTeamPenalty(teamPenalty: List<Char>, numberOfPenalties: Int): ArrayList<PenaltyType> {
        val teamPenaltyList: ArrayList<PenaltyType> = arrayListOf()
        for (penalty in teamPenalty) {
            // Any character other than '*', '+' or 'x' maps to UPCOMING.
            teamPenaltyList.add(when (penalty) {
                '*' -> PenaltyType.CURRENT
                '+' -> PenaltyType.SCORED
                'x' -> PenaltyType.NOT_SCORED
                else -> PenaltyType.UPCOMING
            })
        }
        // Pads short lists with UPCOMING and keeps longer ones whole; for example, "+x" with 5
        // becomes two taken slots and three upcoming.
        if (teamPenaltyList.size < numberOfPenalties) {
            for (i in teamPenaltyList.size until numberOfPenalties) teamPenaltyList.add(PenaltyType.UPCOMING)
        }
        return teamPenaltyList
    }

}
