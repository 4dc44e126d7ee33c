/*
 * On a flow error, turns off the STOMP client without emitting to the collector or rethrowing the
 * error, so the error goes no further.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.FlowCollector
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

internal class ErrorFlowHandler(
    private val host: SocketObservableDependencies
) : suspend (FlowCollector<PaymentAction?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<PaymentAction?>,
        error: Throwable
    ) {
        host.stompClient.setEnabled(false)
    }
}
