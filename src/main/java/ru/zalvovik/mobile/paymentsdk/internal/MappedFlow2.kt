package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow2(
    private val upstream: Flow<Intent>,
    private val transform: suspend (Intent) -> Intent2,
) : Flow<Intent2> {

    /**
     * The collector is generic over T, but here it is used only with Intent.
     */
    private class MappedFlowCollector<T>(
        private val collector: FlowCollector<Intent2>,
        private val transform: suspend (T) -> Intent2,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            collector.emit(transform(value))
        }
    }

    override suspend fun collect(collector: FlowCollector<Intent2>) {
        // Every upstream value is transformed lazily, inside the collector's emit, and the result
        // is passed straight on; nothing is buffered.
        upstream.collect(MappedFlowCollector(collector, transform))
    }
}
