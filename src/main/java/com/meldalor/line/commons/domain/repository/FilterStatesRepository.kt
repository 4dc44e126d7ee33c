/*
 * Keeps the selected filter for the live and upcoming lines in two BehaviorRelays that start at
 * None. Because both relays always hold a value, the non-null reads do not fail, and new
 * subscribers get the current filter at once. Writes for these two line types are skipped when the
 * value is equal, so observers are not notified of repeats.
 */
package com.meldalor.line.commons.domain.repository

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.ui.filter.LineFilterFactory
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import javax.inject.Inject

class FilterStatesRepository @Inject constructor(): IFilterStatesRepository {

  override val rxLiveSelectedFilter =
    BehaviorRelay.createDefault<Optional<LineFilterFactory.Data>>(None)

  override val rxUpcomingSelectedFilter =
    BehaviorRelay.createDefault<Optional<LineFilterFactory.Data>>(None)

  override val rxLiveSelectedFilterValue: Optional<LineFilterFactory.Data>
    get() = rxLiveSelectedFilter.value!!
    
  override val rxUpcomingSelectedFilterValue: Optional<LineFilterFactory.Data>
    get() = rxUpcomingSelectedFilter.value!!

  /**
   * Line types other than UPCOMING and LIVE always read as None.
   */
  override fun getSelectedFilter(lineType: LineType): Optional<LineFilterFactory.Data> =
    when(lineType) {
      LineType.UPCOMING -> rxUpcomingSelectedFilter.value!!
      LineType.LIVE -> rxLiveSelectedFilter.value!!
      else -> None
    }

  override fun acceptFiltersStateIfChanged(
    lineType: LineType,
    filter: Optional<LineFilterFactory.Data>
  ) {
    when(lineType) {
      LineType.UPCOMING ->
        if(rxUpcomingSelectedFilter.value != filter) rxUpcomingSelectedFilter.accept(filter)
      LineType.LIVE ->
        if(rxLiveSelectedFilter.value != filter) rxLiveSelectedFilter.accept(filter)
      else -> {
        // Any other line type resets both filters, emitting None even if they were already None.
        rxUpcomingSelectedFilter.accept(None)
        rxLiveSelectedFilter.accept(None)
      }
    }
  }

}
