/*
 * Groups the mapping helpers shared by the line state mappers: disciplines, expansion decisions,
 * problem and collapse view objects, and per-event score, time, penalty, comment and prefetch
 * data. Several results can be absent, which is shown by nullable return types.
 */
package com.meldalor.line.impl.fon.ui.internal

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.EventScore
import com.meldalor.core.sportbook.api.event.EventTime
import com.meldalor.core.sportbook.api.event.EventType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.Section
import com.meldalor.core.sportbook.api.event.TeamNames
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.discipline.ui.vo.LineDisciplineVO
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.scorechange.EventScoreChangeVO
import com.meldalor.line.commons.ui.filter.LineFilterType
import com.meldalor.line.impl.fon.ui.data.TournamentInfo
import com.meldalor.line.impl.fon.ui.vo.LineCollapseButtonVO

interface ISportViewModelCommonMapper {
    fun mapSections(
        selectedDisciplineID: Int?,
        sections: List<Section.DisciplineSection>,
        appVariant: AppVariant
    ): List<LineDisciplineVO>

    /**
     * Decides from the tournament and the selected tournament info keyed by Int ID.
     */
    fun isTournamentExpanded(
        tournament: Tournament,
        selectedTournamentsInfo: Map<Int, TournamentInfo>
    ): Boolean

    /**
     * Receives nullable per-event flags, so a null or missing entry leaves the result to the
     * implementation, which also gets isQuotesEmpty.
     */
    fun isEventExpanded(
        event: Event,
        expandedEvents: Map<Int, Boolean?>,
        isQuotesEmpty: Boolean
    ): Boolean

    /**
     * Returns the general IViewObject type, so callers cannot rely on one concrete problem view
     * class.
     */
    fun createProblemStateVO(
        hasNoTranslations: Boolean,
        hasAudioTranslations: Boolean,
        filterType: LineFilterType?,
        appVariant: AppVariant,
        lineType: LineType
    ): IViewObject

    fun createCollapseButton(
        eventID: Int,
        tournamentID: Int,
        isEventExpanded: Boolean
    ): LineCollapseButtonVO

    /**
     * A null result can be passed straight into mapEventScoreChange, whose scores parameter is
     * also nullable.
     */
    fun mapScore(event: Event): List<EventScore>?

    fun mapTeamNames(eventType: EventType): TeamNames

    fun mapExtraEventComment(event: Event): IStringVO

    fun mapEventTime(eventTime: EventTime, isLiveEvent: Boolean): EventTimeState

    /**
     * A null result means the event produces no penalty view object.
     */
    fun mapEventPenalty(event: Event): EventPenaltyVO?

    fun mapEventScoreChange(event: Event, scores: List<EventScore>?): EventScoreChangeVO?

    fun mapEventPrefetchInfo(event: Event, lang: String): EventPrefetchInfo?
}
