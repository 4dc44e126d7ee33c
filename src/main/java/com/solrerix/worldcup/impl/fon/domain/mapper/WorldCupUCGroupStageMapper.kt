/*
 * Computes one team's group-table row. It scans the finished group-stage matches the team played
 * and tallies wins, draws, losses, goals and card-based disciplinary points. It then packs these
 * totals, the team's identity data and the flag into a WorldCupTeam. Counters are local, so every
 * call starts from zero.
 */
package com.solrerix.worldcup.impl.fon.domain.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupEventStatistics
import com.solrerix.worldcup.api.domain.model.WorldCupStageKind
import com.solrerix.worldcup.api.domain.model.WorldCupTeam
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupEvent
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupTeamData
import com.meldalor.core.sportbook.api.logo.data.CountryFlag

import javax.inject.Inject

class WorldCupUCGroupStageMapper @Inject constructor() : IWorldCupUCGroupStageMapper {

	/**
	 * Card weights for the disciplinary tally: a yellow adds 1, and a straight red or a
	 * second-yellow red adds 3.
	 */
	private val YELLOW_CARD_DISCIPLINARY_POINTS = 1
	private val RED_CARD_DISCIPLINARY_POINTS = 3
	private val WIN_POINTS = 3

	override fun mapTeam(
        allEvents: List<WorldCupEvent>,
        team: WorldCupTeamData,
        flag: CountryFlag?
    ): WorldCupTeam {

		val teamId = team.teamId
		var wins = 0
		var draws = 0
		var losses = 0
		var matchesPlayed = 0
		var goalsAgainst: Int = 0
		var goalsScored: Int = 0
		var totalDisciplinaryPoints = 0

		val results = mutableListOf<WorldCupTeam.EventResult>()
		// Unfinished matches and matches from other stages are dropped, so in-progress results
		// never reach the table.
		val filteredEvents = allEvents.filter { event ->
            event.hasFinished &&
                    event.stageCode == WorldCupStageKind.GROUP_STAGE &&
                    (event.team1Id == teamId || event.team2Id == teamId)
        }
		filteredEvents.forEach { event ->
			val homeScore = event.score1 ?: 0
			val awayScore = event.score2 ?: 0
			matchesPlayed += 1
			if (event.team1Id == teamId && homeScore > awayScore) {
				wins += 1
				// Wins and losses are recorded against the opponent's id. With a null opponent id
				// the win or loss still counts, but no result entry is added, and draws never add
				// one.
				event.team2Id?.let { id ->
					results.add(WorldCupTeam.EventResult(id, WorldCupTeam.EventResult.Result.WIN))
				}
			} else if (event.team2Id == teamId && awayScore > homeScore) {
				wins += 1
				event.team1Id?.let { id ->
					results.add(WorldCupTeam.EventResult(id, WorldCupTeam.EventResult.Result.WIN))
				}
			}
			if (event.team1Id == teamId && homeScore < awayScore) {
				losses += 1
				event.team2Id?.let { id ->
					results.add(WorldCupTeam.EventResult(id, WorldCupTeam.EventResult.Result.LOSS))
				}
			} else if (event.team2Id == teamId && awayScore < homeScore) {
				losses += 1
				event.team1Id?.let { id ->
					results.add(WorldCupTeam.EventResult(id, WorldCupTeam.EventResult.Result.LOSS))
				}
			}
			if (homeScore == awayScore) {
				draws += 1
			}
			// The team is treated as home whenever team1Id matches, and otherwise as away.
			if (event.team1Id == teamId) {
				goalsScored += homeScore
				goalsAgainst += awayScore
			} else {
				goalsScored += awayScore
				goalsAgainst += homeScore
			}
			// Only cards booked to this team count, and other statistic types add nothing.
			val eventDisciplinaryPoints = event.statistic.fold(0) { accumulator, statistic ->
				accumulator + if (statistic.teamId == teamId) {
					when (statistic.type) {
						WorldCupEventStatistics.Type.YELLOW_CARD -> YELLOW_CARD_DISCIPLINARY_POINTS
						WorldCupEventStatistics.Type.RED_CARD,
						WorldCupEventStatistics.Type.RED_CARD_AFTER_YELLOW_CARD -> RED_CARD_DISCIPLINARY_POINTS
						else -> 0
					}
				} else {
					0
				}
			}
			totalDisciplinaryPoints += eventDisciplinaryPoints
		}
		// Three points per win and one per draw, so 2 wins and 1 draw give 2×3 + 1 = 7.
		val points = draws + (wins * WIN_POINTS)
		return WorldCupTeam(
			teamId = team.teamId,
			groupCode = team.groupCode,
			regionId = team.regionId,
			teamCaption = team.teamName,
			countryFlag = flag,
			numOfGames = matchesPlayed,
			numOfWins = wins,
			numOfDraws = draws,
			numOfLosses = losses,
			goalsScored = goalsScored,
			goalsConceded = goalsAgainst,
			sumOfPoints = points,
			sumOfDisciplinaryPoints = totalDisciplinaryPoints,
			eventsResults = results
		)
	}
}
