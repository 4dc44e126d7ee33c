/*
 * Appends a Long tick to a four-part tuple, producing a five-part tuple for later stages. The four
 * parts are a section filter, an events resource, an Int-to-String map and an Int-to-Int map. As a
 * BiFunction, it fits a combiner whose second stream supplies the tick.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.core.util.extensions.Tuple4
import com.meldalor.core.util.extensions.Tuple5
import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.TopEventDTO
import com.meldalor.top.domain.TopSectionFilter

import io.reactivex.functions.BiFunction

// TODO: consider more clean way to transform params into new Tuple
internal object TopUC_rxEntitiesClosure4 : BiFunction<
    Tuple4<TopSectionFilter, Resource<List<TopEventDTO>>, Map<Int, String>, Map<Int, Int>>,
    Long,
    Tuple5<TopSectionFilter, Resource<List<TopEventDTO>>, Map<Int, String>, Map<Int, Int>, Long>
    > {
    override fun apply(
        tuple: Tuple4<TopSectionFilter, Resource<List<TopEventDTO>>, Map<Int, String>, Map<Int, Int>>,
        tick: Long
    ): Tuple5<TopSectionFilter, Resource<List<TopEventDTO>>, Map<Int, String>, Map<Int, Int>, Long> {
        // The first four parts keep their positions, and the tick always becomes the fifth
        // component.
        return Tuple5(tuple.component1(), tuple.component2(), tuple.component3(), tuple.component4(), tick)
    }
}
