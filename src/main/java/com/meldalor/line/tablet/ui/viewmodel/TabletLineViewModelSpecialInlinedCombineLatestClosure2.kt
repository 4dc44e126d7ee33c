/*
 * Combines seven latest values into one Tuple7 for use as the combiner of a seven-source
 * combineLatest. Each argument is cast to the type expected at its position, so the sources must
 * come in this order: resource, id map, optional config, live filter map, summary string and two
 * override maps.
 */
package com.meldalor.line.tablet.ui.viewmodel

import com.meldalor.core.util.extensions.Tuple7
import com.meldalor.data.resource.Resource
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function7

/**
 * Implementation of [Function7] which creates [Tuple7].
 *
 */
class TabletLineViewModelSpecialInlinedCombineLatestClosure2<T1, T2, T3, T4, T5, T6, T7, R>
    : Function7<T1, T2, T3, T4, T5, T6, T7, R> {
    override fun apply(
        t1: T1 & Any,
        t2: T2 & Any,
        t3: T3 & Any,
        t4: T4 & Any,
        t5: T5 & Any,
        t6: T6 & Any,
        t7: T7 & Any
    ): R & Any {
        // A value of another type at any position throws ClassCastException here, and the map
        // casts check only that the value is a Map, not its key and value types.
        val resource = t1 as Resource<*>
        val ids = t2 as Map<Int, Int>
        val config = t3 as Optional<*>
        val liveFilter = t4 as Map<Int, Int>
        val signalRSummary = t5 as String
        val eventOverrides = t6 as Map<*, *>
        val regionOverrides = t7 as Map<*, *>

        return Tuple7(
            resource,
            ids,
            config,
            liveFilter,
            signalRSummary,
            eventOverrides,
            regionOverrides
        ) as (R & Any)
    }
}
