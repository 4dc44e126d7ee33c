/*
 * Wraps an upstream flow of PaymentView.ViewEvent so that each event passes through a suspending
 * transform and is re-emitted downstream as CardStore.Intent2, one at a time and in order.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFlow2(
    private val upstream: Flow<PaymentView.ViewEvent>,
    private val transform: suspend (PaymentView.ViewEvent) -> CardStore.Intent2,
) : Flow<CardStore.Intent2> {

    /**
     * The collector is generic over T, but here it is used only with PaymentView.ViewEvent.
     */
    private class MappedFlowCollector<T>(
        private val collector: FlowCollector<CardStore.Intent2>,
        private val transform: suspend (T) -> CardStore.Intent2,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The transform runs in the collecting coroutine, so upstream waits for it, and any
            // exception propagates out of collect.
            collector.emit(transform(value))
        }
    }

    override suspend fun collect(collector: FlowCollector<CardStore.Intent2>) {
        upstream.collect(MappedFlowCollector(collector, transform))
    }
}
