/*
 * Exposes the STOMP connection state as a MutableStateFlow. The flow is seeded from isConnected at
 * construction. After that, each client lifecycle event, collected in the given scope, is logged
 * and mapped to a LifecycleMessage that replaces the current value.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent

internal class StompConnectionStatusObservable(
    private val stompClient: StompClient,
    zalvovikLifecycleScope: PaymentCoroutineScope,
    loggerFactory: LoggerFactory,
) {
    private val logger: TaggedLogger = loggerFactory.createLogger("StompConnectionStatusObservable")

    /**
     * Used only to seed the flow: a connected client starts as Idle, otherwise as an error with no
     * event.
     */
    private val currentStatus: LifecycleMessage
        get() = if (stompClient.isConnected) {
            LifecycleMessage.Idle
        } else {
            LifecycleMessage.LifecycleError(null)
        }

    val connectionStatus = MutableStateFlow(currentStatus)

    init {
        stompClient.lifecycle().asFlow().onEach { event ->
            logger.logInfo(event.exception) { "new lifecycle status: ${event.type}, message=${event.message}" }
            // ERROR and FAILED_SERVER_HEARTBEAT keep the event in Lifecycle2, OPENED resets to
            // Idle, and CLOSED becomes LifecycleError carrying the event. Because this when is an
            // expression, it must cover every event type.
            connectionStatus.value = when (event.type) {
                LifecycleEvent.Type.ERROR,
                LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT,
                -> LifecycleMessage.Lifecycle2(event)
                LifecycleEvent.Type.OPENED ->
                    LifecycleMessage.Idle
                LifecycleEvent.Type.CLOSED -> LifecycleMessage.LifecycleError(event)
            }
        }.launchIn(zalvovikLifecycleScope)
    }
}
