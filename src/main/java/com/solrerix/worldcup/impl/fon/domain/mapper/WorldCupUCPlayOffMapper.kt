package com.solrerix.worldcup.impl.fon.domain.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupPlayOff
import com.solrerix.worldcup.api.domain.model.WorldCupPlayOffStanding
import com.solrerix.worldcup.api.domain.model.WorldCupPlayOffStandingEvent
import com.solrerix.worldcup.api.domain.model.WorldCupStageKind
import com.solrerix.worldcup.impl.fon.domain.model.PlayOffStanding.PlayOffStandingEvent
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupData
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupEvent
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType.FullTeamEvent
import com.meldalor.core.sportbook.api.event.ScoreChange

import javax.inject.Inject

class WorldCupUCPlayOffMapper @Inject constructor() : IWorldCupUCPlayOffMapper {
    override fun mapPlayOff(
        worldCupData: WorldCupData,
        sportEvents: List<Event>
    ) = WorldCupPlayOff(
        stageCode = worldCupData.stageCode,
        playOffStandings = worldCupData.playOffStandings?.mapNotNull { standing ->
            val stageName = worldCupData.stages?.firstOrNull { it.stageKind == standing.stageKind }?.name
            if (standing.stageKind == null || stageName == null) null
            else WorldCupPlayOffStanding(
                stageKind = standing.stageKind,
                stageName = stageName,
                events = standing.events.map { event ->
                    val contentEvent = worldCupData.contentEvents?.firstOrNull {
                        it.contentID == event.contentID
                    }
                    val sportEvent = sportEvents.firstOrNull {
                        contentEvent?.let { contentEvent ->
                            it.eventID == contentEvent.eventId
                        } ?: false
                    }
                    val sportEventType = sportEvent?.eventType

                    if (sportEvent != null && contentEvent?.hasFinished != true && sportEventType is FullTeamEvent) {
                        WorldCupPlayOffStandingEvent(
                            eventID = contentEvent?.eventId,
                            eventType = sportEventType,
                            eventTime = sportEvent.eventTime,
                            mainTimeScore = sportEvent.eventScores?.mainTimeScore,
                            overtimeScore = sportEvent.eventScores?.overtimeScore,
                            penaltyScore = sportEvent.eventScores?.penaltyScore,
                            lineType = sportEvent.lineType,
                            stageKind = standing.stageKind,
                            stageName = stageName
                        )
                    } else {
                        if (contentEvent == null) mapEmptyEvent(event, standing.stageKind, stageName)
                        else mapEventFromContent(
                            worldCupData = worldCupData,
                            contentEvent = contentEvent,
                            stageKind = standing.stageKind,
                            stageName = stageName
                        )
                    }
                }
            )
        }
    )

    private fun mapEmptyEvent(event: PlayOffStandingEvent, stageKind: WorldCupStageKind?, stageName: String?) =
        WorldCupPlayOffStandingEvent(
            eventId = null,
            eventTime = event.startTimeMillis?.let { EventTime.Upcoming(it) } ?: EventTime.Empty,
            eventType = FullTeamEvent(
                regionId = 0,
                sportKindId = 0,
                team1Name = event.team1Name.orEmpty(),
                team2Name = event.team2Name.orEmpty(),
                team1Info = "",
            ),
            stageKind = stageKind,
            stageName = stageName
        )

    private fun mapEventFromContent(
        worldCupData: WorldCupData,
        contentEvent: WorldCupEvent,
        stageKind: WorldCupStageKind?,
        stageName: String?
    ): WorldCupPlayOffStandingEvent {
        // The score comment may hold several scores; the last one is split into the two team scores
        val scorePairs = contentEvent.scoreComment?.let { comment ->
            Regex("").findAll(comment).map { it.value }.toList()
        } ?: emptyList()
        val regularScore = if (scorePairs.size > 1) scorePairs.last() else null
        val scoreTeam1 = regularScore?.split(*charArrayOf())?.firstOrNull()?.toIntOrNull() ?: 0
        val scoreTeam2 = regularScore?.split(*charArrayOf())?.lastOrNull()?.toIntOrNull() ?: 0
        val team1 = worldCupData.teams?.firstOrNull { it.teamId == contentEvent.team1Id }
        val team2 = worldCupData.teams?.firstOrNull { it.teamId == contentEvent.team2Id }

        return WorldCupPlayOffStandingEvent(
            eventId = contentEvent.eventId,
            eventTime = if (contentEvent.hasFinished) EventTime.Finished(contentEvent.startTimeMillis)
            else contentEvent.startTimeMillis?.let { EventTime.Upcoming(it) } ?: EventTime.Empty,
            eventType = FullTeamEvent(
                regionId = contentEvent.team1Id ?: 0,
                sportKindId = contentEvent.team2Id ?: 0,
                team1Name = team1?.teamName.orEmpty(),
                team2Name = team2?.teamName.orEmpty(),
                team1Logo = team1?.teamLogo,
                team2Logo = team2?.teamLogo,
                team1Info = ""
            ),
            mainTimeScore = if (!contentEvent.hasFinished || contentEvent.score1 == null || contentEvent.score2 == null) null
            else EventScore(
                block1 = ScoreChange(contentEvent.score1.toString(), contentEvent.score1.toString()),
                block2 = ScoreChange(contentEvent.score2.toString(), contentEvent.score2.toString())
            ),
            overtimeScore = null,
            penaltyScore = if (!contentEvent.hasFinished || scoreTeam1 <= 0 && scoreTeam2 <= 0) null
            else EventScore(
                block1 = ScoreChange(scoreTeam1.toString(), scoreTeam1.toString()),
                block2 = ScoreChange(scoreTeam2.toString(), scoreTeam2.toString())
            ),
            stageKind = stageKind,
            stageName = stageName,
            lineType = null
        )
    }
}
