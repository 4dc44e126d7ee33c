/*
 * Defines how to fetch top events, optionally narrowed by smart filter and line type, and how to
 * fetch the smart filter list, each as one versioned Resource.
 */
package com.meldalor.top.domain.provider

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.top.model.SmartFilterDTO
import com.meldalor.sdk.top.model.TopEventDTO
import io.reactivex.Single

interface ITopProvider {
    fun top(
            smartFilterId: Int? = null,
            lineType: LineType? = null
    ): Single<Resource<VersionedData<List<TopEventDTO>>>>

    fun smartFilters(): Single<Resource<VersionedData<List<SmartFilterDTO>>>>
}
