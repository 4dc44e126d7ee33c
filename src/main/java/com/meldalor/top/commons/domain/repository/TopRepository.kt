/*
 * Fetches top events and smart filters from ITopDataSource, maps each response through
 * ITopRepositoryMapper, and pairs the result with the response md5 as its version. Each method
 * returns a Single that emits a FallibleInstance instead of erroring, because onErrorReturn turns
 * a stream error into a failed instance. Successful smart filter loads are also merged into a
 * relay keyed by filter id, so subscribers see the latest data for every filter loaded so far.
 */
package com.meldalor.top.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.top.commons.domain.mapper.ITopRepositoryMapper
import com.meldalor.top.commons.domain.models.SmartFilterData
import com.meldalor.top.commons.domain.models.TopEvent
import com.meldalor.top.commons.domain.models.TopSmartFilter
import com.meldalor.top.commons.domain.models.VersionedData
import com.meldalor.top.commons.network.ITopDataSource
import com.meldalor.top.commons.network.response.SmartFiltersResponse
import com.meldalor.top.commons.network.response.TopResponse
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Single

import javax.inject.Inject

class TopRepository @Inject constructor(
    private val topDataSource: ITopDataSource,
    private val mapper: ITopRepositoryMapper
) : ITopRepository {

    override fun getEventsByLineType(lineType: LineType, lang: String): Single<FallibleInstance<VersionedData<List<TopEvent>>>> {
        return topDataSource.getEventsByLineType(lang, lineType).mapInstance { response: TopResponse ->
            val version = response.md5 ?: ""
            // A null events list becomes an empty list, so an empty response is still a success.
            val topEvents = response.events?.map { mapper.mapEvent(it) } ?: emptyList()
            topEvents.asVersionedData(version)
        }
            .onErrorReturn { it.asFallibleInstance() }
    }

    override fun getEventsBySmartFilterId(smartFilterID: Int, lang: String): Single<FallibleInstance<VersionedData<SmartFilterData>>> {
        return topDataSource.getEventsBySmartFilterId(lang, smartFilterID).mapInstance { response: TopResponse ->
            val version = response.md5 ?: ""
            val topEvents = response.events?.map { mapper.mapEvent(it) } ?: emptyList()
            SmartFilterData(smartFilterID, topEvents).asVersionedData(version)
        }
            .doOnSuccess { fallibleInstance ->
                val versionedData = fallibleInstance?.getInstanceOrNull()
                if (versionedData != null) {
                    // Copies the current map, sets this id's entry and emits the copy; with
                    // entries for ids 1 and 3, loading id 3 keeps 1 and overwrites 3.
                    rxEventsBySmartFilter.value?.toMutableMap()?.apply {
                        this[smartFilterID] = versionedData
                    }?.also { rxEventsBySmartFilter.accept(it) }
                }
            }
            .onErrorReturn { it.asFallibleInstance() }
    }

    /**
     * Starts as an empty map, so the copy above always has a map to start from.
     */
    override val rxEventsBySmartFilter: BehaviorRelay<Map<Int, VersionedData<SmartFilterData>>> =
        BehaviorRelay.createDefault(emptyMap<Int, VersionedData<SmartFilterData>>())

    override fun getSmartFilters(lang: String): Single<FallibleInstance<VersionedData<List<TopSmartFilter>>>> {
        return topDataSource.getSmartFilters(lang).mapInstance { response: SmartFiltersResponse ->
            val version = response.md5 ?: ""
            // mapNotNull drops filters for which the mapper returns null instead of failing the
            // whole list.
            val topFilters = response.smartFilters?.mapNotNull { mapper.mapSmartFilter(it) } ?: emptyList()
            topFilters.asVersionedData(version)
        }
            .onErrorReturn { it.asFallibleInstance() }
    }

    /**
     * Works on any payload type, so event lists, smart filter data and filter lists share one
     * wrapping step.
     */
    private fun <I> I.asVersionedData(version: String): FallibleInstance<VersionedData<I>> =
        VersionedData(
            data = this,
            version = version
        ).asFallibleInstance()
}
