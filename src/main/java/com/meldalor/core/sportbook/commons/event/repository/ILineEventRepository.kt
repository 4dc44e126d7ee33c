/*
 * Declares the contract for loading line events for a given line type, set of event ids and
 * language as a resource.
 */
package com.meldalor.core.sportbook.commons.event.repository

import com.meldalor.core.api.data.Resource
import com.meldalor.core.sportbook.api.event.LineEventData
import com.meldalor.core.sportbook.api.event.LineType
import io.reactivex.Single

interface ILineEventRepository {

    fun getEventsByIds(lineType: LineType, eventIds: Collection<Int>, lang: String): Single<Resource<List<LineEventData>>>
}
