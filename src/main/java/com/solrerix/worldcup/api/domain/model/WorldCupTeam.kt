/*
 * Holds one team's standing within its group as plain stored counts: games, wins, draws, losses,
 * goals, points, disciplinary points and a list of per-match results. Nothing here derives or
 * checks these totals.
 */
package com.solrerix.worldcup.api.domain.model

import com.meldalor.core.sportbook.api.logo.data.CountryFlag

data class WorldCupTeam(
        val teamId: Int,
        val groupCode: Int,
        val regionId: Int?,
        val teamCaption: String,
        val countryFlag: CountryFlag?,
        val numOfGames: Int,
        val numOfWins: Int,
        val numOfDraws: Int,
        val numOfLosses: Int,
        val goalsScored: Int,
        val goalsConceded: Int,
        val sumOfPoints: Int,
        val sumOfDisciplinaryPoints: Int,
        val eventsResults: List<EventResult>
) {
    data class EventResult(val versus: Int, val result: Result) {
        /**
         * Only two outcomes exist here, so a drawn match has no EventResult value even though
         * numOfDraws counts draws.
         */
        enum class Result { WIN, LOSS }
    }
}
