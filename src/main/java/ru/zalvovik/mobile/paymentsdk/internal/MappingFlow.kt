/*
 * Maps each element of the source flow to a PaymentStore.Intent2 by collecting the source through
 * a MappingCollector. Every collect call collects the source again.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlow<T>(
    private val source: Flow<T>,
    private val transform: suspend (T) -> PaymentStore.Intent2
) : Flow<PaymentStore.Intent2> {

    override suspend fun collect(collector: FlowCollector<PaymentStore.Intent2>) {
        source.collect(
            MappingCollector(collector, transform)
        )
    }
}
