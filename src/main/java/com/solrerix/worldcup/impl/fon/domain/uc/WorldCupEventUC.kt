/*
 * Looks up one event in the world cup data loaded by WorldCupRepository and joins it with its two
 * teams. The event is found by id in contentEvents, and the teams are found in teams by the
 * event's team ids. Each trainer name comes from the event, or from the team when the event has
 * none. Team names and flags come from the team entries. The result is built inside mapInstance on
 * the repository's data.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupEventWithTeamInfo
import com.solrerix.worldcup.api.domain.uc.IWorldCupEventUC
import com.solrerix.worldcup.impl.fon.domain.repository.WorldCupRepository
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Single

import javax.inject.Inject

class WorldCupEventUC @Inject constructor(
    private val worldCupRepository: WorldCupRepository
) : IWorldCupEventUC {

    override fun getWorldCupEvent(eventId: Int): Single<FallibleInstance<Optional<WorldCupEventWithTeamInfo>>> {
        // Searches the loaded world cup data; if the event id is not found the result is an empty
        // Optional instead of an error.
        return worldCupRepository.getWorldCupData().mapInstance { data ->
            val event = data.contentEvents?.firstOrNull { it.eventId == eventId }
            val team1 = data.teams?.firstOrNull { it.teamId == event?.team1Id }
            val team2 = data.teams?.firstOrNull { it.teamId == event?.team2Id }
            // This searches teams again by team1's id, so when team1 is non-null it finds the
            // first team with that id, the same entry already held in team1.
            val team1Flag = data.teams?.firstOrNull { it.teamId == team1?.teamId }?.countryFlag
            val team2Flag = data.teams?.firstOrNull { it.teamId == team2?.teamId }?.countryFlag

            // A non-blank trainer on the event takes priority. A null, empty or whitespace-only
            // value falls back to the team's trainerName, so "  " gives the team's value.
            val team1Trainer = if (event?.team1Trainer.isNullOrBlank()) team1?.trainerName else event?.team1Trainer
            val team2Trainer = if (event?.team2Trainer.isNullOrBlank()) team2?.trainerName else event?.team2Trainer

            (event?.let {
                WorldCupEventWithTeamInfo(
                    eventId = it.eventId,
                    team1Id = it.team1Id ?: 0,
                    team2Id = it.team2Id ?: 0,

                    team1Name = team1?.teamName.orEmpty(),
                    team2Name = team2?.teamName.orEmpty(),

                    team1CountryFlag = team1Flag,
                    team2CountryFlag = team2Flag,

                    team1Trainer = team1Trainer,
                    team2Trainer = team2Trainer,

                    team1Players = it.team1Players,
                    team2Players = it.team2Players,

                    startTimeMillis = it.startTimeMillis,
                    hasStarted = it.hasStarted,
                    hasFinished = it.hasFinished,
                    score1 = it.score1,
                    score2 = it.score2,
                    scoreComment = it.scoreComment,
                    statistic = it.statistic
                )
            }).toOptional().asFallibleInstance()
        }
    }
}
