/*
 * Cold flow that maps each upstream value to a card store intent, collecting the upstream again on
 * every collect call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformingFlow<T>(
    private val upstream: Flow<T>,
    private val transform: suspend (T) -> CardStore.Intent2
) : Flow<CardStore.Intent2> {
    override suspend fun collect(collector: FlowCollector<CardStore.Intent2>) {
        upstream.collect(TransformingCollector(collector, transform))
    }

    private class TransformingCollector<T>(
        private val collector: FlowCollector<CardStore.Intent2>,
        private val transform: suspend (T) -> CardStore.Intent2
    ) : FlowCollector<T> {
        /**
         * Each value is transformed and emitted in turn, so a suspending transform holds back the
         * upstream until it returns.
         */
        override suspend fun emit(value: T) {
            collector.emit(transform(value))
        }
    }
}
