/*
 * Chooses the event stream for a (filter, liveOnly) pair: a remote filter with an id adds that
 * smart filter's events to the base top events, and any other filter passes the base stream
 * through unchanged.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.TopSectionFilter
import com.meldalor.utils.filterSuccess
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

internal class TopUCInteractionCreateUpdateStreamClosure internal constructor(
	private val interaction: TopUC.Interaction,
	private val rxTopEvents: Observable<List<TopEventDTO>>,
	private val lineType: LineType,
) : Function<Pair<TopSectionFilter, Boolean>, Observable<List<TopEventDTO>>> {
	override fun apply(pair: Pair<TopSectionFilter, Boolean>): Observable<List<TopEventDTO>> {
		val (filter, liveOnly) = pair
		return if (filter is TopSectionFilter.RemoteFilter && filter.filterId != null) {
			val req = interaction.outer.repository.getTopEventsBySmartFilter(filter.filterId, liveOnly).filterSuccess()
			// combineLatest re-emits whenever either side changes; smart filter events are kept
			// only when their lineType matches this closure's lineType, so LIVE events are dropped
			// for an UPCOMING closure.
			Observable.combineLatest(rxTopEvents, req, BiFunction<List<TopEventDTO>, List<TopEventDTO>, List<TopEventDTO>> { events, smartFilterEvents ->
				events + smartFilterEvents.filter { it.lineType == lineType }
			})
		} else {
			rxTopEvents
		}
	}
}
