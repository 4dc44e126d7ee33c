/*
 * Turns a Results snapshot into the flat view-object list of the results screen, and also provides
 * two fixed lists for the empty-filter and unavailable states. For each tournament it emits a
 * header, then the tournament's events in eventIds order as looked up in results.events, then a
 * spacer. Each event becomes either a full EventVO with a formatted date and comments, or a
 * compact SubEventVO. The choice depends on whether its name matches any entry in subEventTitles.
 */
package com.meldalor.results.ui.utils

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.results.ui.domain.Results
import com.meldalor.results.ui.vo.EmptyFilteredResultsVO
import com.meldalor.results.ui.vo.EventVO
import com.meldalor.results.ui.vo.ResultsUnavailableVO
import com.meldalor.results.ui.vo.SubEventVO
import com.meldalor.results.ui.vo.TournamentVO
import com.meldalor.sdk.results.model.ResultEvent
import com.meldalor.sdk.results.model.ResultTournament
import com.meldalor.utils.containsAny
import java.util.Locale

/**
 * dateFormatFactory is used only to format event start times in buildEventVO.
 */
class ResultUtils(val dateFormatFactory: DateFormatFactory) {

    fun buildVOFromResults(results: Results): List<IViewObject> {
        val items = mutableListOf<IViewObject>()
        // A tournament with no resolvable events still yields its header and its spacer.
        results.tournaments.forEach { tournament ->
            items.add(buildTournamentVO(tournament))
            addEventsFromTournament(results, tournament, items)
            items.add(buildDivider(tournament))
        }
        return items
    }

    /**
     * A 48dip spacer comes before the message object; buildResultsUnavailableVO below follows the
     * same shape.
     */
    fun buildEmptyFilteredResultsVO(): List<IViewObject> = listOf(
        DividerVO.getDivider("space_EmptyFilteredResultsVO", SizeVO.Dip(48)),
        EmptyFilteredResultsVO
    )

    fun buildResultsUnavailableVO(): List<IViewObject> = listOf(
        DividerVO.getDivider("space_ResultsUnavailableVO", SizeVO.Dip(48)),
        ResultsUnavailableVO)

    private fun buildTournamentVO(tournament: ResultTournament): TournamentVO = TournamentVO(
        id = tournament.meldalorId,
        title = StringVO.Plain(tournament.name),
        disciplineId = tournament.meldalorDisciplineId
    )

    private fun addEventsFromTournament(results: Results, tournament: ResultTournament, items: MutableList<IViewObject>) {
        // A lookup that yields null is skipped in addEvent, so a tournament may show fewer events
        // than it has ids.
        tournament.eventIds.forEach { eventId ->
            addEvent(results.events[eventId], items)
        }
    }

    private fun addEvent(event: ResultEvent?, items: MutableList<IViewObject>) {
        if (event != null) {
            // The name is trimmed and lowercased with the default locale before the test. Any
            // fragment match makes the event a sub-event, which carries no date or comments.
            if (event.name.trim().lowercase(Locale.getDefault()).containsAny(subEventTitles)) {
                items.add(buildSubEventVO(event))
            } else {
                items.add(buildEventVO(event))
            }
        }
    }

    /**
     * The score reads first:second, so a pair of 2 and 1 gives "2:1", and it stays null when
     * primaryScore is null. Comments collapse to null when the list is empty; otherwise they are
     * joined one per line.
     */
    private fun buildEventVO(event: ResultEvent): IViewObject = EventVO(
        id = event.id,
        date = StringVO.Plain(dateFormatFactory.getDateTimeWithoutYear().format(event.startTimeMillis)),
        status = event.status,
        title = StringVO.Plain(event.name),
        score = event.primaryScore?.let {
            StringVO.Plain("${it.first}:${it.second}")
        },
        comments = if (event.comments.isEmpty()) null else StringVO.Plain(event.comments.joinToString("\n"))
    )

    private fun buildSubEventVO(event: ResultEvent): IViewObject = SubEventVO(
        id = event.id,
        title = StringVO.Plain(event.name),
        status = event.status,
        score = event.primaryScore?.let {
            StringVO.Plain("${it.first}:${it.second}")
        }
    )

    /**
     * A 12dip spacer that closes each tournament's block.
     */
    private fun buildDivider(tournament: ResultTournament): IViewObject {
        // The spacer id is derived from the tournament id, so each tournament's spacer has its own id.
        val foo = DividerVO.getDivider("space_${tournament.meldalorId}", SizeVO.Dip(12))
        return foo
    }

    companion object {

        // Event name fragments that mark an event as a sub-event (period, map or statistic)
        private val subEventTitles = listOf(
            "1-й", "2-й", "3-й", "4-й", "5-й", "6-й",
            "1st", "2nd", "3rd", "4th", "5th", "6th",
            "shots", "corners ", "yellow cards", "2min", "броски", "угловые", "ж/карты", "2-х",
            "1-я карта", "2-я карта", "3-я карта", "4-я карта", "5-я карта", "фолы", "удары",
            "офсайды", "%", "штанги", "замены", "офиц.", "голы", "fouls", "offsides",
            "posession %", "substitutions", "injury time",
            "вброс", "штанги", "throw-ins", "заб/", "подборы", "передачи", "перехваты", "потери",
            "блокшоты", "3-points", "rebounds", "assists", "steals", "turnovers", "blockshots",
            "уд/", "goal"
        )
    }
}
