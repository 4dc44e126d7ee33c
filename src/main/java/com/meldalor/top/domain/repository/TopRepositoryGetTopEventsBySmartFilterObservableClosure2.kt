package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.provider.VersionedData

import io.reactivex.functions.Function

/**
 * Picks the Resource for filterId from the map. Throws when the key is absent, so it belongs after
 * the containsKey predicate.
 */
internal class TopRepositoryGetTopEventsBySmartFilterObservableClosure2(private val filterId: Int)
    : Function<Map<Int, Resource<VersionedData<List<TopEventDTO>>>>, Resource<VersionedData<List<TopEventDTO>>>> {

    override fun apply(it: Map<Int, Resource<VersionedData<List<TopEventDTO>>>>):
            Resource<VersionedData<List<TopEventDTO>>> {
        return it.getValue(filterId)
    }

}
