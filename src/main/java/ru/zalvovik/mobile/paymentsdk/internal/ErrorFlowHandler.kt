package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorFlowHandler(
    private val host: SocketObservableDependencies
) : suspend (FlowCollector<Triple<StatusType, Int, SocketError?>?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Triple<StatusType, Int, SocketError?>?>,
        error: Throwable
    ) {
        // On any stream error the STOMP client is marked inactive; nothing is emitted to the
        // collector.
        host.stompClient.setActive(false)
    }
}
