/*
 * Wraps each downstream collector so that every upstream value passes through the suspend
 * transform before it is emitted; nothing runs until collect is called.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow(
    private val upstream: Flow<Any>,
    private val transform: suspend (Any) -> PaymentView.Model
) : Flow<PaymentView.Model> {

    override suspend fun collect(collector: FlowCollector<PaymentView.Model>) {
        val mappingCollector = MappingCollector(collector, transform)
        upstream.collect(mappingCollector)
    }

    private class MappingCollector<T>(
        private val collector: FlowCollector<PaymentView.Model>,
        private val transform: suspend (T) -> PaymentView.Model
    ) : FlowCollector<T> {
        /**
         * The transform and the downstream emit run in order in the collecting coroutine; an
         * exception from either ends the upstream collect.
         */
        override suspend fun emit(value: T) {
            val result = transform(value)
            collector.emit(result)
        }
    }
}
