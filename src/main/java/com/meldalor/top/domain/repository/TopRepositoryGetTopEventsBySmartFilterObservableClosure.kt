/*
 * Lets through only maps that hold an entry for filterId, so a later getValue(filterId), as in
 * TopRepositoryGetTopEventsBySmartFilterObservableClosure2, cannot throw.
 */
package com.meldalor.top.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.provider.VersionedData

import io.reactivex.functions.Predicate

internal class TopRepositoryGetTopEventsBySmartFilterObservableClosure(private val filterId: Int)
    : Predicate<Map<Int, Resource<VersionedData<List<TopEventDTO>>>>> {

    override fun test(it: Map<Int, Resource<VersionedData<List<TopEventDTO>>>>): Boolean = it.containsKey(filterId)

}
