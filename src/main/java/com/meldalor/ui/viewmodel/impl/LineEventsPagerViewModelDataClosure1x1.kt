/*
 * RxJava combiner that packs the event-list resource and the expanded event ids into one Info2
 * value, unchanged.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineEventVO
import io.reactivex.functions.BiFunction

internal object LineEventsPagerViewModelDataClosure1x1 :
    BiFunction<Resource<List<LineEventVO>>, Set<Int>, Info2> {
    override fun apply(
        resource: Resource<List<LineEventVO>>,
        expandedEventIds: Set<Int>
    ) : Info2 {
        return Info2(resource, expandedEventIds)
    }
}
