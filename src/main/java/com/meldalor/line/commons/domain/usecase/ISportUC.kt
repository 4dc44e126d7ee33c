/*
 * Declares the sport line use case contract: three observable streams for the selected discipline
 * ID, the sport table and the updated line type, plus two update operations that each return a
 * Completable.
 */
package com.meldalor.line.commons.domain.usecase

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.commons.domain.data.EventFilter
import com.meldalor.line.commons.domain.data.SportTable
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface ISportUC {
	val rxSelectedDisciplineID: Observable<Optional<Int>>
	val rxSportTable: Observable<SportTable>
	val rxUpdatedLineType: Observable<Optional<LineType>>

	fun updateByLineType(
		lang: String,
		lineType: LineType?,
		selectedDisciplineIds: Set<Int>,
		expandedTournamentIds: Set<Int>?,
		filter: EventFilter?
	): Completable

	/**
	 * Unlike updateByLineType, this takes a smart filter ID, and its line type is non-null.
	 */
	fun updateBySmartFilter(
		lang: String,
		lineType: LineType,
		smartFilterID: Int,
		selectedDisciplineIds: Set<Int>,
		expandedTournamentIds: Set<Int>?,
		filter: EventFilter?
	): Completable
}
