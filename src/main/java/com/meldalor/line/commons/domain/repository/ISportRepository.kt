/*
 * Defines how sport line data is loaded for a language and a line type: disciplines, events by
 * smart filter, by event IDs or by tournament IDs, and tournaments by discipline IDs. Each call
 * returns a Single whose result is wrapped in FallibleInstance, so a failure can be carried as a
 * value.
 */
package com.meldalor.line.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.EventFilter
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournamentsData
import io.reactivex.Single

interface ISportRepository {

  fun getDisciplines(lang: String, lineType: LineType): Single<FallibleInstance<List<SportDiscipline>>>

  fun getEventsBySmartFilterId(
    lang: String,
    lineType: LineType,
    smartFilterId: Int
  ): Single<FallibleInstance<SportData>>

  fun getEventsByEventsIds(
    lang: String,
    lineType: LineType,
    eventsIDs: Set<Int>
  ): Single<FallibleInstance<List<SportEvent>>>

  fun getEventsByTournamentIds(
    lang: String,
    lineType: LineType,
    tournamentIds: Set<Int>
  ): Single<FallibleInstance<List<SportEvent>>>

  /**
   * The filter is nullable, so tournaments can be requested without an event filter.
   */
  fun getTournaments(
    lang: String,
    lineType: LineType,
    disciplineIDs: Set<Int>,
    filter: EventFilter?
  ): Single<FallibleInstance<SportTournamentsData>>

}
