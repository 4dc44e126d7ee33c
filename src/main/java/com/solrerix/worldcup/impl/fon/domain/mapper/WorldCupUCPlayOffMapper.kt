/*
 * Builds the play-off bracket model from World Cup content data and adds live sportsbook data
 * where it can. Each standing gets its stage name from the stages list. Each bracket slot is
 * linked to a content event by content ID, and that content event is linked to a sportsbook event
 * by event ID. A slot with a matching unfinished full-team sportsbook event takes its time, scores
 * and line type from that event. Otherwise mapEventFromContent builds the slot from the content
 * event and the team list, or mapEmptyEvent builds a placeholder from the standing's own team
 * names.
 */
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
    /**
     * The stage code passes through unchanged, and sportEvents is only searched with firstOrNull
     * once per slot.
     */
    override fun mapPlayOff(
        worldCupData: WorldCupData,
        sportEvents: List<Event>
    ) = WorldCupPlayOff(
        stageCode = worldCupData.stageCode,
        playOffStandings = worldCupData.playOffStandings?.mapNotNull { standing ->
            val stageName = worldCupData.stages?.firstOrNull { it.stageKind == standing.stageKind }?.name
            // mapNotNull drops a standing whose stage kind is null or matches no stage, so the
            // result can hold fewer standings than the input; a null playOffStandings list gives
            // null rather than an empty list.
            if (standing.stageKind == null || stageName == null) null
            else WorldCupPlayOffStanding(
                stageKind = standing.stageKind,
                stageName = stageName,
                events = standing.events.map { event ->
                    val contentEvent = worldCupData.contentEvents?.firstOrNull {
                        // If several content events share this content ID, only the first is used;
                        // a null contentEvents list leaves every slot without a content event.
                        it.contentID == event.contentID
                    }
                    val sportEvent = sportEvents.firstOrNull {
                        // With no content event the predicate is false for every sportsbook event,
                        // so sportEvent can only be non-null when contentEvent is non-null.
                        contentEvent?.let { contentEvent ->
                            it.eventID == contentEvent.eventId
                        } ?: false
                    }
                    val sportEventType = sportEvent?.eventType

                    // The live branch needs a matched sportsbook event, a content event not marked
                    // finished, and a full-team event type; the is check also smart-casts
                    // sportEventType for use below. A finished match always takes this else
                    // branch, even if the sportsbook still lists it.
                    if (sportEvent != null && contentEvent?.hasFinished != true && sportEventType is FullTeamEvent) {
                        // Scores are null whenever the sportsbook event has no eventScores.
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
                        // Reached when there is no sportsbook match, the match is finished, or the
                        // type is not full-team; without a content event only the standing's names
                        // and start time are available.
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

    /**
     * The placeholder slot has no event ID, zero team IDs and no logos or scores; its time is
     * Upcoming only if the standing carries a start time, otherwise Empty.
     */
    private fun mapEmptyEvent(event: PlayOffStandingEvent, stageKind: WorldCupStageKind, stageName: String) =
        WorldCupPlayOffStandingEvent(
            eventID = null,
            eventTime = event.startTimeMillis?.let { EventTime.Upcoming(it) } ?: EventTime.Empty,
            eventType = FullTeamEvent(
                team1Id = 0,
                team2Id = 0,
                team1Name = event.team1Name.orEmpty(),
                team2Name = event.team2Name.orEmpty(),
                team1Logo = null,
                team2Logo = null,
                team1UseRegionFlag = null,
                team2UseRegionFlag = null,
                team1CountryFlag = null,
                team2CountryFlag = null,
                servingTeam = null,
                eventName = "",
                namePrefix = null,
                isNotMatch = false,
                periodComment = null,
            ),
            mainTimeScore = null,
            overtimeScore = null,
            penaltyScore = null,
            lineType = null,
            stageKind = stageKind,
            stageName = stageName
        )

    /**
     * Builds a slot from content data alone: a finished match gets a Finished time and, when both
     * score1 and score2 are present, a main-time score, while an unfinished match gets an Upcoming
     * or Empty time and no scores.
     */
    private fun mapEventFromContent(
        worldCupData: WorldCupData,
        contentEvent: WorldCupEvent,
        stageKind: WorldCupStageKind,
        stageName: String
    ): WorldCupPlayOffStandingEvent {
        // The score comment may hold several scores; the last one is split into the two team scores
        val scorePairs = contentEvent.scoreComment?.let { comment ->
            Regex("").findAll(comment).map { it.value }.toList()
        } ?: emptyList()
        // With zero or one match no score is taken, so both team scores stay 0 and no penalty
        // score is produced.
        val regularScore = if (scorePairs.size > 1) scorePairs.last() else null
        // A missing or non-numeric piece becomes 0, which counts below the same as no penalty
        // goals.
        val scoreTeam1 = regularScore?.split(*charArrayOf())?.firstOrNull()?.toIntOrNull() ?: 0
        val scoreTeam2 = regularScore?.split(*charArrayOf())?.lastOrNull()?.toIntOrNull() ?: 0
        // A null teams list or an unknown ID leaves the team null, which gives an empty name and
        // null logo and flag, while the ID from the content event is kept, or 0 when it is null.
        val team1 = worldCupData.teams?.firstOrNull { it.teamId == contentEvent.team1Id }
        val team2 = worldCupData.teams?.firstOrNull { it.teamId == contentEvent.team2Id }

        // A penalty score is set only for a finished match where at least one parsed score is
        // positive: parsed 4 and 3 give a penalty EventScore of "4" to "3", while 0 and 0 give
        // null. Overtime score and line type are always null here.
        return WorldCupPlayOffStandingEvent(
            eventID = contentEvent.eventId,
            eventTime = if (contentEvent.hasFinished) EventTime.Finished(contentEvent.startTimeMillis)
            else contentEvent.startTimeMillis?.let { EventTime.Upcoming(it) } ?: EventTime.Empty,
            eventType = FullTeamEvent(
                team1Id = contentEvent.team1Id ?: 0,
                team2Id = contentEvent.team2Id ?: 0,
                team1Name = team1?.teamName.orEmpty(),
                team2Name = team2?.teamName.orEmpty(),
                team1Logo = team1?.teamLogo,
                team2Logo = team2?.teamLogo,
                team1UseRegionFlag = null,
                team2UseRegionFlag = null,
                team1CountryFlag = team1?.countryFlag,
                team2CountryFlag = team2?.countryFlag,
                servingTeam = null,
                eventName = "",
                namePrefix = null,
                isNotMatch = false,
                periodComment = null
            ),
            mainTimeScore = if (!contentEvent.hasFinished || contentEvent.score1 == null || contentEvent.score2 == null) null
            else EventScore(
                team1Score = ScoreChange(contentEvent.score1.toString(), contentEvent.score1.toString(), null, null),
                team2Score = ScoreChange(contentEvent.score2.toString(), contentEvent.score2.toString(), null, null),
                team1RedCardCount = 0,
                team2RedCardCount = 0
            ),
            overtimeScore = null,
            penaltyScore = if (!contentEvent.hasFinished || scoreTeam1 <= 0 && scoreTeam2 <= 0) null
            else EventScore(
                team1Score = ScoreChange(scoreTeam1.toString(), scoreTeam1.toString(), null, null),
                team2Score = ScoreChange(scoreTeam2.toString(), scoreTeam2.toString(), null, null),
                team1RedCardCount = 0,
                team2RedCardCount = 0
            ),
            stageKind = stageKind,
            stageName = stageName,
            lineType = null
        )
    }
}
