/*
 * Filters an untyped flow down to Some values, emitting each one unchanged and in order.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.core.common.data.Some
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the values that are [Some].
 */
class SomeOnlyFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            // Nulls and all non-Some values are dropped silently; Some with any type argument
            // passes.
            if (it is Some<*>) {
                collector.emit(it)
            }
        }
    }
}
