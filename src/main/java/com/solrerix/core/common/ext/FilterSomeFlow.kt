/*
 * Exposes a Flow of Some values as a Flow of their contents, unwrapping each one through
 * FilterSomeCollector at collection time.
 */
package com.solrerix.core.common.ext

import com.solrerix.core.common.data.Some
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSomeFlow<T : Any>(
    private val flow: Flow<Some<T>>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(FilterSomeCollector(collector))
    }
}
