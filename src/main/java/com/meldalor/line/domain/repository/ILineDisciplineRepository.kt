/*
 * Supplies the discipline list for a line type. Both filters default to null, so callers can leave
 * them out for an unfiltered request.
 */
package com.meldalor.line.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.ui.data.EventLiveFilterInfo
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Single

interface ILineDisciplineRepository {

	fun getDisciplines(
		lineType: LineType,
		filterTranslation: EventLiveFilterInfo? = null,
		filterStartTime: String? = null
	): Single<Resource<List<LineDisciplineData>>>
}
