/*
 * Packs six latest values into a Tuple6 in the order resource, id map, live filter map, summary
 * string, event overrides and region overrides, which is the seven-value combiner without the
 * config.
 */
package com.meldalor.line.tablet.ui.viewmodel

import com.meldalor.core.util.extensions.Tuple6
import com.meldalor.data.resource.Resource

import io.reactivex.functions.Function6

/**
 * Implementation of [Function6] which creates [Tuple6].
 *
 */
class TabletLineViewModelSpecialInlinedCombineLatestClosure3<T1, T2, T3, T4, T5, T6, R>
    : Function6<T1, T2, T3, T4, T5, T6, R> {
    override fun apply(
        t1: T1 & Any,
        t2: T2 & Any,
        t3: T3 & Any,
        t4: T4 & Any,
        t5: T5 & Any,
        t6: T6 & Any
    ): R & Any {
        val resource = t1 as Resource<*>
        val ids = t2 as Map<Int, Int>
        val liveFilter = t3 as Map<Int, Int>
        val signalRSummary = t4 as String
        val eventOverrides = t5 as Map<*, *>
        val regionOverrides = t6 as Map<*, *>

        // The cast to R is not checked at runtime, so the caller's declared result type must be a
        // Tuple6 of these types.
        return Tuple6(
            resource,
            ids,
            liveFilter,
            signalRSummary,
            eventOverrides,
            regionOverrides
        ) as (R & Any)
    }
}
