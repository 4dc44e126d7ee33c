package com.meldalor.line.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.line.ui.data.EventLiveFilterInfo
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Single

/**
 * Tournament loading per line type and set of disciplines, with optional translation and start
 * time filters that default to null.
 */
interface ILineTournamentRepository {

	/**
	 * @param lineType с помощью данного флага
	 * определяем получить список турниров "Лайни" или "В Игре"
	 *
	 * @param disciplines определяет список дисциплин, по которым нужно получить список турниров
	 */
	fun getTournaments(
		lineType: LineType,
		disciplines: List<Int>,
		filterTranslation: EventLiveFilterInfo? = null,
		filterStartTime: String? = null
	): Single<Resource<List<LineTournamentData>>>
}
