/*
 * Declares network loads of top events, selected either by line type or by smart filter ID, and of
 * the smart filter list; each takes a language code and yields one Single of FallibleInstance.
 */
package com.meldalor.top.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.top.commons.network.response.SmartFiltersResponse
import com.meldalor.top.commons.network.response.TopResponse

import io.reactivex.Single

interface ITopDataSource {
    fun getEventsByLineType(langIso2: String, lineType: LineType): Single<FallibleInstance<TopResponse>>
    fun getEventsBySmartFilterId(langIso2: String, smartFilterID: Int): Single<FallibleInstance<TopResponse>>
    fun getSmartFilters(langIso2: String): Single<FallibleInstance<SmartFiltersResponse>>
}
