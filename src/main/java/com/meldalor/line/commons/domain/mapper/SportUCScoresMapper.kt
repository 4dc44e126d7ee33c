/*
 * Builds the score block for a sport event by pairing each score in the new event with the
 * matching score of the previous event, so that changes between two updates can be shown. The main
 * score is taken from the first scores array, and period scores from the later arrays, matched by
 * position. Overtime comes from the current extra event or from an earlier overtime. Penalty score
 * and penalty state come from the current extra event. Red card counts and penalty results are
 * read from comment strings through the comment extractors. Wherever there is no previous value,
 * the current one is used as the previous one.
 */
package com.meldalor.line.commons.domain.mapper

import com.meldalor.core.sportbook.api.event.EventCommentExtractor
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.EventScores
import com.meldalor.core.sportbook.api.event.ExtraEventCommentExtractor
import com.meldalor.core.sportbook.api.event.ScoreChange
import com.meldalor.core.sportbook.commons.ui.mapper.PenaltyMapper
import com.meldalor.line.commons.domain.data.SportEvent
import javax.inject.Inject

/**
 * @param newEvent внутри события ищем изменения в скорах, и если есть то актуализируем
 */
class SportUCScoresMapper @Inject constructor() : ISportUCScoresMapper {

    /**
     * Returns EventScores for newEvent, where prevEvent is the last known state of the same event
     * or null. Every ScoreChange takes its previous score from prevEvent when that event has one;
     * otherwise the previous score equals the current one, so a first mapping shows no change.
     * Special scores have no such fallback and stay null.
     */
    override fun mapScores(newEvent: SportEvent, prevEvent: SportEvent?): EventScores {
        /*
         * The first scores array holds the main score, the following ones hold the period scores
         */
        val mainScore = newEvent.scores.firstOrNull()?.firstOrNull()
        // Only the first entry of the first array counts as the main score; if newEvent has no
        // scores at all, mainTimeScore is null.
        val prevMainScore = prevEvent?.scores?.firstOrNull()?.firstOrNull()
        // This extractor works on the event's general comment. It feeds the main score's red
        // cards, scoreComment and, for live events, previousMatchScoreComment.
        val commentExtractor = EventCommentExtractor(newEvent.generalComment)

        return EventScores(
            mainTimeScore = mainScore?.let { score ->
                EventScore(
                    team1Score = ScoreChange(
                        previousScore = prevMainScore?.team1Score ?: score.team1Score,
                        currentScore = score.team1Score,
                        previousSpecialScore = prevMainScore?.team1SpecialScore,
                        currentSpecialScore = score.team1SpecialScore
                    ),
                    team2Score = ScoreChange(
                        previousScore = prevMainScore?.team2Score ?: score.team2Score,
                        currentScore = score.team2Score,
                        previousSpecialScore = prevMainScore?.team2SpecialScore,
                        currentSpecialScore = score.team2SpecialScore
                    ),
                    team1RedCardCount = commentExtractor.team1RedCardCount ?: 0,
                    team2RedCardCount = commentExtractor.team2RedCardCount ?: 0
                )
            },
            periodScores = newEvent.scores.drop(1).mapIndexedNotNull { index, periodScores ->
                val lastPeriodScore = periodScores.lastOrNull()
                // Periods are matched by their position after the main array. For example, index 0
                // pairs newEvent.scores[1] with prevEvent.scores[1]. In each array, the last entry
                // is taken as that period's latest value.
                val prevPeriodScore = prevEvent?.scores?.drop(1)?.getOrNull(index)?.lastOrNull()
                // This local extractor hides the outer one inside this lambda, so period red cards
                // come only from the comment of the period's own last score.
                val commentExtractor = EventCommentExtractor(lastPeriodScore?.comment)
                // An empty period array gives null here and mapIndexedNotNull drops it. The index
                // still counts that position, so later periods stay aligned with prevEvent.
                lastPeriodScore?.let { score ->
                    EventScore(
                        team1Score = ScoreChange(
                            previousScore = prevPeriodScore?.team1Score ?: score.team1Score,
                            currentScore = score.team1Score,
                            previousSpecialScore = prevPeriodScore?.team1SpecialScore,
                            currentSpecialScore = score.team1SpecialScore
                        ),
                        team2Score = ScoreChange(
                            previousScore = prevPeriodScore?.team2Score ?: score.team2Score,
                            currentScore = score.team2Score,
                            previousSpecialScore = prevPeriodScore?.team2SpecialScore,
                            currentSpecialScore = score.team2SpecialScore
                        ),
                        team1RedCardCount = commentExtractor.team1RedCardCount ?: 0,
                        team2RedCardCount = commentExtractor.team2RedCardCount ?: 0
                    )
                }
            },
            overtimeScore = newEvent.currentExtraEvent?.let { currentExtraEvent ->
                if (currentExtraEvent.isOvertime) {
                    // When the current extra event is an overtime, its own score is used and
                    // compared with the score of prevEvent's current extra event. A current extra
                    // event that is not an overtime falls through to the search of earlier extra
                    // events below.
                    val commentExtractor = ExtraEventCommentExtractor(currentExtraEvent.score?.comment)
                    val prevScore = prevEvent?.currentExtraEvent?.score
                    currentExtraEvent.score?.let { score ->
                        EventScore(
                            team1Score = ScoreChange(
                                previousScore = prevScore?.team1Score ?: score.team1Score,
                                currentScore = score.team1Score,
                                previousSpecialScore = prevScore?.team1SpecialScore,
                                currentSpecialScore = score.team1SpecialScore
                            ),
                            team2Score = ScoreChange(
                                previousScore = prevScore?.team2Score ?: score.team2Score,
                                currentScore = score.team2Score,
                                previousSpecialScore = prevScore?.team2SpecialScore,
                                currentSpecialScore = score.team2SpecialScore
                            ),
                            team1RedCardCount = commentExtractor.team1RedCardCount ?: 0,
                            team2RedCardCount = commentExtractor.team2RedCardCount ?: 0
                        )
                    }
                } else newEvent.previousExtraEvents?.takeIf { it.any { it.isOvertime } }
                    ?.let { previousExtraEvents ->
                        val extraScore = previousExtraEvents.first { it.isOvertime }.score
                        // Only the first overtime in previousExtraEvents is used, and it is paired
                        // with the first overtime in prevEvent's list. If that overtime has no
                        // score, overtimeScore is null.
                        val commentExtractor = ExtraEventCommentExtractor(extraScore?.comment)
                        val prevScore = prevEvent?.previousExtraEvents?.firstOrNull { it.isOvertime }?.score

                        extraScore?.let { score ->
                            EventScore(
                                team1Score = ScoreChange(
                                    previousScore = prevScore?.team1Score ?: score.team1Score,
                                    currentScore = score.team1Score,
                                    previousSpecialScore = prevScore?.team1SpecialScore,
                                    currentSpecialScore = score.team1SpecialScore
                                ),
                                team2Score = ScoreChange(
                                    previousScore = prevScore?.team2Score ?: score.team2Score,
                                    currentScore = score.team2Score,
                                    previousSpecialScore = prevScore?.team2SpecialScore,
                                    currentSpecialScore = score.team2SpecialScore
                                ),
                                team1RedCardCount = commentExtractor.team1RedCardCount ?: 0,
                                team2RedCardCount = commentExtractor.team2RedCardCount ?: 0
                            )
                        }
                    }
            },

            penaltyScore = newEvent.currentExtraEvent?.takeIf {
                // A penalty score is built only for disciplineID 1. In every other discipline it
                // stays null, even while a penalty extra event is running.
                it.isPenalty && newEvent.disciplineID == 1
            }?.let { currentExtraEvent ->
                val prevScore = prevEvent?.currentExtraEvent?.score
                // Red cards are summed over all penalty extra events, the earlier ones and the
                // current one. For example, counts of 1, null and 2 for team1 give 3.
                val penalties = ((newEvent.previousExtraEvents ?: listOf()) + currentExtraEvent)
                    .filter { it.isPenalty }
                    .map { ExtraEventCommentExtractor(it.score?.comment) }
                // If the current penalty extra event has no score, penaltyScore is null, even when
                // red cards were found.
                currentExtraEvent.score?.let { score ->
                    EventScore(
                        team1Score = ScoreChange(
                            previousScore = prevScore?.team1Score ?: score.team1Score,
                            currentScore = score.team1Score,
                            previousSpecialScore = prevScore?.team1SpecialScore,
                            currentSpecialScore = score.team1SpecialScore
                        ),
                        team2Score = ScoreChange(
                            previousScore = prevScore?.team2Score ?: score.team2Score,
                            currentScore = score.team2Score,
                            previousSpecialScore = prevScore?.team2SpecialScore,
                            currentSpecialScore = score.team2SpecialScore
                        ),
                        team1RedCardCount = penalties.mapNotNull { it.team1RedCardCount }.sum(),
                        team2RedCardCount = penalties.mapNotNull { it.team2RedCardCount }.sum()
                    )
                }
            },

            penaltyState = newEvent.currentExtraEvent?.takeIf { it.isPenalty }?.let {
                // Unlike penaltyScore, penaltyState is built in any discipline whenever the
                // current extra event is a penalty. Its results come only from the current extra
                // event's comment.
                val commentExtractor = ExtraEventCommentExtractor(newEvent.currentExtraEvent?.score?.comment)

                // disciplineID 1 gives 5, and every other discipline gives 0.
                val noticeTimeoutSeconds = when (newEvent.disciplineID) {
                    1 -> 5
                    else -> 0
                }

                PenaltyMapper.mapPenalties(
                    team1Results = commentExtractor.team1PenaltyResults,
                    team2Results = commentExtractor.team2PenaltyResults,
                    numberOfPenalties = noticeTimeoutSeconds
                )
            },

            scoreComment = commentExtractor.scores,

            previousMatchScoreComment = if (newEvent.isLive()) commentExtractor.previousMatchScores else newEvent.infoComment,

            isScoreNotRequired = newEvent.isScoreNotRequired,

            scoresTitle = newEvent.currentExtraEvent?.name,
        )
    }
}
