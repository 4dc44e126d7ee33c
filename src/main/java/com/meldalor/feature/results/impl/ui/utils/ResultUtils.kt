/*
 * Turns loaded Results into the flat list of view objects that a results screen shows, and builds
 * the one-item lists for the empty-filter and error states. buildVOFromResults walks the
 * tournaments in order. For each one it adds an optional leading divider, a tournament header, the
 * tournament's events and a trailing spacer, all in one list. Each event is looked up by id and
 * becomes either a full EventVO or a compact SubEventVO, depending on whether its normalised name
 * matches subEventTitles. The only dependency is the injected date formatter, which is used for
 * event start times.
 */
package com.meldalor.feature.results.impl.ui.utils

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.results.commons.R
import com.meldalor.feature.results.commons.domain.Results
import com.meldalor.feature.results.commons.network.model.ResultEvent
import com.meldalor.feature.results.commons.network.model.ResultTournament
import com.meldalor.feature.results.commons.ui.vo.EventVO
import com.meldalor.feature.results.commons.ui.vo.SubEventVO
import com.meldalor.feature.results.commons.ui.vo.TournamentVO
import com.meldalor.feature.results.impl.ui.data.ResultsProblemStateAction
import com.meldalor.feature.results.impl.ui.ext.containsAny
import java.util.Locale

internal class ResultUtils(
    private val dateFormatFactory: IDateFormatFactory
) {

    fun buildVOFromResults(results: Results): List<IViewObject> {
        val list = mutableListOf<IViewObject>()
        results.tournaments.forEachIndexed { index, tournament ->
            val tournamentId = tournament.id
            // The first tournament gets no leading divider and dividerId 0; each later one gets a
            // 1dp divider keyed "0_<id>", and its spacer is keyed "1_<id>" so the two keys differ.
            // For ids 5 then 7, the order is header 5, events, spacer "0_5", divider "0_7", header
            // 7, events, spacer "1_7".
            val dividerId = if (index != 0) {
                list += DividerVO.Horizontal(
                    "0_$tournamentId",
                    IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    IColorVO.Transparent,
                    ISizeVO.Dip(1)
                )
                1
            } else 0
            // The header is built from meldalorId, while the divider keys above use tournament.id.
            list += buildTournamentVO(tournament)
            // Events are appended after the header in eventIds order, so each tournament's rows
            // stay grouped under it.
            addEventsFromTournament(results, tournament, list)
            list += DividerVO.Horizontal("${dividerId}_$tournamentId", IColorVO.Transparent, IColorVO.Transparent, ISizeVO.Dip(12))
        }
        return list
    }

    /**
     * Shown when filtering leaves nothing; the button sends ACTION_CLEAR_FILTER so the screen can
     * drop the filter.
     */
    fun buildEmptyFilteredResultsVO(): List<IViewObject> {
        return listOf(
            ProblemStateVO(
                IStringVO.Resource(R.string.result_empty_title),
                IStringVO.Resource(R.string.result_empty_description),
                retryButtonEnabled = true,
                IStringVO.Resource(R.string.results_clear_filter),
                ResultsProblemStateAction.ACTION_CLEAR_FILTER
            )
        )
    }

    /**
     * Shown with a title and no description; the button sends ACTION_RELOAD so the load can be
     * retried.
     */
    fun buildErrorVO(): List<IViewObject> {
        return listOf(
            ProblemStateVO(
                IStringVO.Resource(R.string.results_error),
                null,
                retryButtonEnabled = true,
                IStringVO.Resource(R.string.retry_loading),
                ResultsProblemStateAction.ACTION_RELOAD
            )
        )
    }

    private fun buildTournamentVO(tournament: ResultTournament): TournamentVO {
        return TournamentVO(tournament.meldalorId, IStringVO.Plain(tournament.name), tournament.meldalorDisciplineId)
    }

    private fun addEventsFromTournament(results: Results, tournament: ResultTournament, items: MutableList<IViewObject>) {
        tournament.eventIds.forEach { eventId ->
            val resultEvent = results.events[eventId]
            addEvent(resultEvent, items)
        }
    }

    private fun addEvent(event: ResultEvent?, items: MutableList<IViewObject>) {
        event ?: return
        // The name is trimmed and lowercased with the default locale before the containsAny check.
        // For example, "1st Half " becomes "1st half", matches "1st" and becomes a sub-event.
        if (event.name.trim().lowercase(Locale.getDefault()).containsAny(subEventTitles)) {
            items.add(buildSubEventVO(event))
        } else {
            items.add(buildEventVO(event))
        }
    }

    private fun buildEventVO(event: ResultEvent): IViewObject {
        // With subScore "(1:0)" and comments ["Pen", "OT"], the result is "(1:0) Pen\nOT": only
        // the first comment gets the space prefix. With comments alone they are joined by
        // newlines, and with neither the sub-score is null.
        val subScoreStringBuilder = when {
            event.subScore.isNotBlank() && event.comments.isNotEmpty() -> event.subScore + event.comments.joinToString("\n", prefix = " ")
            event.subScore.isNotBlank() -> event.subScore
            event.comments.isNotEmpty() -> event.comments.joinToString("\n")
            else -> null
        }?.asVO()

        // The start time is formatted without a year, and a primaryScore pair (2, 1) is shown as
        // "2:1"; a null score stays null.
        return EventVO(
            event.id,
            IStringVO.Plain(dateFormatFactory.dateTimeWithoutYear.format(event.startTimeMillis)),
            event.status,
            IStringVO.Plain(event.name),
            event.primaryScore?.let { IStringVO.Plain("${it.first}:${it.second}") },
            subScoreStringBuilder
        )
    }

    /**
     * Sub-event rows carry no start time and no sub-score, only the id, name, status and main
     * score.
     */
    private fun buildSubEventVO(event: ResultEvent): IViewObject {
        return SubEventVO(
            event.id,
            IStringVO.Plain(event.name),
            event.status,
            event.primaryScore?.let { IStringVO.Plain("${it.first}:${it.second}") }
        )
    }

    /**
     * These entries are compared with an already lowercased name, so an entry holding uppercase
     * letters could never match, and their order does not change the result.
     */
    companion object {
        // Event names containing any of these fragments are shown as sub-events
        private val subEventTitles = listOf(
            "1-й", "2-й", "3-й", "4-й", "5-й", "6-й",
            "1st", "2nd", "3rd", "4th", "5th", "6th",
            "shots",
            "corners ",
            "yellow cards",
            "2min",
            "броски", "угловые", "ж/карты", "2-х", "1-я карта", "2-я карта", "3-я карта", "4-я карта", "5-я карта", "фолы",
            "удары", "офсайды", "%", "штанги", "замены",
            "офиц.",
            "голы", "fouls", "offsides", "posession %", "substitutions", "injury time", "вброс", "штанги",
            "throw-ins",
            "заб/",
            "подборы", "передачи", "перехваты", "потери", "блокшоты",
            "3-points", "rebounds", "assists", "steals", "turnovers", "blockshots",
            "уд/",
            "goal",
            "жёлтые карты", "желтые карты", "серия пенальти", "дополнительное время", "видеопросмотры",
            "вбрасывания", "кол-во 2-мин удалений", "эйсы",
            "ошибки на подаче", "блоки", "двойные ошибки", "выход мед",
            "сейвы", "серия буллитов", "брейкпойнты", "брейки", "успешные обводки", "успешные отборы",
            "попытки",
            "доигровка", "кругов", "круг", "партия", "c\u0435нчури-брейки",
            "силовые приёмы",
            "corners",
            "to hit the woodwork", "video reviews", "medical team", "extra time", "penalty", "face offs",
            "number of ", "points made", "aces", "service errors", "blocks", "double faults", "video referee",
            "saves", "breakpoints", "successful dribbles", "successful tackles", "interceptions", "century breaks",
            "to finish",
            "1 game", "8 games",
            "tries",
            "10 laps", "1 lap", "5 laps",
            "hits"
        )
    }
}
