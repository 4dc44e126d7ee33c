/*
 * In live-only mode, watches remote section filters and, when the chosen smart filter has no live
 * events, switches the selection to one that has them or to SuperTop; when not live-only,
 * completes at once.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.domain.TopSectionFilter
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class TopUCInteractionCreateSectionAutoselectStreamClosure internal constructor(
	private val interaction: TopUC.Interaction,
) : Function<Boolean, CompletableSource> {
	override fun apply(liveOnly: Boolean): CompletableSource {
		return if (liveOnly) {
			// Null filter ids are dropped, and switchMapCompletable abandons the check for an
			// older id as soon as a newer one arrives.
			interaction.outer.rxSectionFilter
				.ofType(TopSectionFilter.RemoteFilter::class.java)
				.map { filter -> filter.filterId.toOptional() }
				.filterSome()
				.switchMapCompletable { filterId ->
					val smartFilters = interaction.outer.repository
						.getSmartFilters(true)
					// An id missing from the fetched list counts the same as a filter without live
					// events.
					val filterById = smartFilters.firstOrNull { it.id == filterId }
					// Switch to a filter with live events when the current one has none
					if (filterById?.hasLiveEvents() != true) {
						val smartFilter = smartFilters.firstOrNull { it.hasLiveEvents() }
						// When no smart filter has live events, selection falls back to the local
						// SuperTop filter.
						if (smartFilter == null) {
							Completable.fromCallable {
								interaction.outer.rxSectionFilter.accept(TopSectionFilter.LocalFilter.SuperTopFilter)
								Unit
							}
						} else {
							Completable.fromCallable {
								// The id is stored before the filter is emitted, so later
								// Compilations mapping reuses it.
								interaction.outer._lastPickedSmartFilterId = smartFilter.id
								interaction.outer.rxSectionFilter.accept(TopSectionFilter.RemoteFilter(smartFilter.id))
								Unit
							}
						}
					} else {
						Completable.complete()
					}
				}
		} else {
			Completable.complete()
		}
	}
}
