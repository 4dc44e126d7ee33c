/*
 * Pairs each events resource with the section filter captured at construction, so later steps know
 * which filter the resource belongs to.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.TopSectionFilter

import io.reactivex.functions.Function

import kotlin.Pair

internal class TopUC_rxEntitiesClosure2x1(
    private val section: TopSectionFilter
) : Function<Resource<List<TopEventDTO>>, Pair<TopSectionFilter, Resource<List<TopEventDTO>>>> {
    override fun apply(eventDtosResource: Resource<List<TopEventDTO>>) = section to eventDtosResource
}
