/*
 * Loads top events by line type or by smart filter, and the smart filter list, for a language;
 * each result is wrapped as fallible, versioned data.
 */
package com.meldalor.top.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.top.commons.domain.models.SmartFilterData
import com.meldalor.top.commons.domain.models.TopEvent
import com.meldalor.top.commons.domain.models.TopSmartFilter
import com.meldalor.top.commons.domain.models.VersionedData

import io.reactivex.Observable
import io.reactivex.Single

interface ITopRepository {

    /**
     * Maps smart filter id to its latest loaded data; TopRepository adds an entry after each
     * successful smart filter load.
     */
    val rxEventsBySmartFilter: Observable<Map<Int, VersionedData<SmartFilterData>>>

    fun getEventsByLineType(lineType: LineType, lang: String): Single<FallibleInstance<VersionedData<List<TopEvent>>>>

    fun getEventsBySmartFilterId(smartFilterID: Int, lang: String): Single<FallibleInstance<VersionedData<SmartFilterData>>>

    fun getSmartFilters(lang: String): Single<FallibleInstance<VersionedData<List<TopSmartFilter>>>>
}
