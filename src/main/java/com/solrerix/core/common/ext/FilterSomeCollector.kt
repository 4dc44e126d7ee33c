/*
 * Wraps a downstream collector so each incoming Some is forwarded as its unwrapped value.
 */
package com.solrerix.core.common.ext

import com.solrerix.core.common.data.Some
import kotlinx.coroutines.flow.FlowCollector

class FilterSomeCollector<T : Any>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Some<T>> {

    override suspend fun emit(value: Some<T>) {
        collector.emit(value.value)
    }
}
