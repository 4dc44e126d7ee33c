/*
 * Converts results-feed tournaments and events into list rows. A tournament becomes a Header. Each
 * event is sorted into an Event or a SubEvent by keyword matching on its name. Scores are kept as
 * nullable pairs and formatted for display by Score.asString.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.results.model.ExtendedResultEvent
import com.meldalor.sdk.results.model.ResultEvent
import com.meldalor.sdk.results.model.ResultTournament
import com.meldalor.utils.containsAny

import java.io.Serializable

sealed class ResultsItemVO {

    data class Header(
        val name: String,
        val disciplineId: Long
    ) : ResultsItemVO() {

        companion object {

            fun fromTournament(tournament: ResultTournament): Header {
                return Header(tournament.name, tournament.meldalorDisciplineId)
            }
        }
    }

    data class Score(
        var teamOne: Int?,
        var teamTwo: Int?
    ) : Serializable {

        /**
         * Both sides must be present to show a score: Score(2, 1) gives "2:1", while Score(2,
         * null) or empty() gives "-:-".
         */
        fun asString() = if (teamOne != null && teamTwo != null) "$teamOne:$teamTwo" else "-:-"

        companion object {

            fun empty(): Score {
                return Score(null, null)
            }
        }
    }

    /**
     * The parameter order here (score, time, name, status) differs from the subclass constructors,
     * so the subclasses pass their arguments by position in this order.
     */
    sealed class BaseEvent(
        val score: Score?,
        val time: Long,
        val name: String,
        val status: ResultEvent.Status
    ) : ResultsItemVO() {

        class Event(
            score: Score?,
            name: String,
            status: ResultEvent.Status,
            time: Long,
            val comments: String,
            val secondaryScores: String
        ) : BaseEvent(score, time, name, status)

        class SubEvent(
            score: Score?,
            name: String,
            status: ResultEvent.Status,
            time: Long
        ) : BaseEvent(score, time, name, status)

        companion object {

            // Name fragments that mark an event as a sub-event (periods, maps, statistics)
            private val subEventTitles = listOf(
                "1-й", "2-й", "3-й", "4-й", "5-й", "6-й", "1st", "2nd", "3rd",
                "4th", "5th", "6th", "shots", "corners ", "yellow cards", "2min",
                "броски", "угловые", "ж/карты", "2-х", "1-я карта", "2-я карта",
                "3-я карта", "4-я карта", "5-я карта", "фолы", "удары", "офсайды",
                "%", "штанги", "замены", "офиц.", "голы", "fouls", "offsides",
                "posession %", "substitutions", "injury time", "вброс", "штанги",
                "throw-ins", "заб/", "подборы", "передачи", "перехваты", "потери",
                "блокшоты", "3-points", "rebounds", "assists", "steals", "turnovers",
                "blockshots", "уд/", "goal"
            )

            /**
             * The name is trimmed and lowercased before containsAny checks it against
             * subEventTitles, so mixed-case names still match the lowercase fragments. A missing
             * primaryScore gives a null score, not Score.empty().
             */
            fun fromDTO(event: ExtendedResultEvent): BaseEvent {
                val isSubEvent = event.name.trim().lowercase().containsAny(subEventTitles)

                return if (isSubEvent) {
                    // Sub-events keep only the score, time, name and status. Comments and
                    // secondary scores are dropped.
                    SubEvent(
                        score = event.primaryScore?.let { Score(it.first, it.second) },
                        time = event.startTimeMillis,
                        name = event.name.trim(),
                        status = event.status
                    )
                } else {
                    // Secondary score pairs are joined into one bracketed string, for example
                    // (1,0) and (2,2) become "(1-0 2-2)". An empty list gives "".
                    val secondaryScores = event.secondaryScores.takeIf { it.isNotEmpty() }
                        ?.joinToString(separator = " ", prefix = "(", postfix = ")") {
                            "${it.first}-${it.second}"
                        }
                        ?: ""

                    // Comments are joined with single spaces. No comments yields an empty string
                    // rather than null.
                    val comments = event.comments.takeIf { it.isNotEmpty() }
                        ?.joinToString(separator = " ")
                        ?: ""

                    Event(
                        score = event.primaryScore?.let { Score(it.first, it.second) },
                        time = event.startTimeMillis,
                        name = event.name.trim(),
                        comments = comments,
                        secondaryScores = secondaryScores,
                        status = event.status
                    )
                }
            }
        }
    }
}
