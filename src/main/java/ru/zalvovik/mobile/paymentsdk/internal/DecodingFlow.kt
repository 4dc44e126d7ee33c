/*
 * Turns a flow of StompMessage2 values into a flow of payment actions. Each collect wraps the
 * downstream collector in a DecodingCollector, which decodes every payload as a JSON BaseResponse
 * using the Json instance from config and emits its responseData.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

internal class DecodingFlow(
    private val source: Flow<StompMessage2>,
    private val config: SocketObservableDependencies
) : Flow<PaymentAction?> {

    override suspend fun collect(collector: FlowCollector<PaymentAction?>) {
        // The flow is cold, so each collector subscribes to the source anew and decodes every
        // message itself.
        source.collect(DecodingCollector(collector, config))
    }

    class DecodingCollector(
        private val collector: FlowCollector<PaymentAction?>,
        private val config: SocketObservableDependencies,
    ) : FlowCollector<StompMessage2> {

        override suspend fun emit(value: StompMessage2) {
            // A payload that fails to decode throws out of emit and ends collection for this
            // collector.
            val response = config.json.decodeFromString<BaseResponse<PaymentAction>>(value.payload)
            // Null responseData is passed on as null rather than skipped.
            collector.emit(response?.responseData)
        }

    }

}
