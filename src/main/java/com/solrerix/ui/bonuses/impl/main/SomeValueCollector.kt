/*
 * Unwraps each Some and forwards its contained value downstream, suspending until the downstream
 * emit returns.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.core.common.data.Some

import kotlinx.coroutines.flow.FlowCollector

internal class SomeValueCollector<T : Any>(
    private val collector: FlowCollector<T>
) : FlowCollector<Some<T>> {
    override suspend fun emit(value: Some<T>) {
        collector.emit(value.value)
    }
}
