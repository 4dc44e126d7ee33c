/*
 * Defines storage for the selected event filter of each line type, exposing it both as a stream
 * and as a current value.
 */
package com.meldalor.line.commons.domain.repository

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.ui.filter.LineFilterFactory
import com.gojuno.koptional.Optional
import io.reactivex.Observable

interface IFilterStatesRepository {

  val rxLiveSelectedFilter: Observable<Optional<LineFilterFactory.Data>>

  val rxLiveSelectedFilterValue: Optional<LineFilterFactory.Data>

  val rxUpcomingSelectedFilter: Observable<Optional<LineFilterFactory.Data>>

  val rxUpcomingSelectedFilterValue: Optional<LineFilterFactory.Data>

  fun getSelectedFilter(lineType: LineType): Optional<LineFilterFactory.Data>

  /**
   * Replaces the stored filter for a line type, with the change-only semantics set by the
   * implementation.
   */
  fun acceptFiltersStateIfChanged(lineType: LineType, filter: Optional<LineFilterFactory.Data>)

}
