/*
 * Supplies events for a line type, either by tournament ids or by event ids, wrapped in a
 * Resource.
 */
package com.meldalor.line.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Single

interface ILineEventRepository {

	fun getEvents(
		lineType: LineType,
		tournaments: Collection<Int>
	): Single<Resource<List<LineEventData>>>

	fun getEventsByIds(
		lineType: LineType,
		eventIds: Collection<Int>
	): Single<Resource<List<LineEventData>>>
}
