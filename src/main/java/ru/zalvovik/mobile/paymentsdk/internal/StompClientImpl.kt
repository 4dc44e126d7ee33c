/*
 * Lets several users share one STOMP connection. Each connect call adds a user and each disconnect
 * call removes one, and the socket closes only when no users remain or when forced. Topic
 * subscriptions become flows of StompMessage2 tied to the connection status stream, so lifecycle
 * errors fail the flow with IoWrapperException. A volatile flag, set just before a deliberate
 * disconnect, lets one following status error pass instead of failing subscribers.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.reactive.asFlow
import java.util.concurrent.atomic.AtomicInteger
import ru.zalvovik.mobile.paymentsdk.internal.LifecycleMessage.Idle
import ru.zalvovik.mobile.paymentsdk.internal.LifecycleMessage.Lifecycle2
import ru.zalvovik.mobile.paymentsdk.internal.LifecycleMessage.LifecycleError
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage

internal class StompClientImpl(
    private val stompClient: StompClient,
    private val connectionStatusObservable: StompConnectionStatusObservable,
    loggerFactory: LoggerFactory,
) : PaymentApi4 {

    private val logger = loggerFactory.createLogger("StompClientInternal")
    /**
     * Counts connect calls not yet balanced by disconnects. It is reset to zero whenever the
     * client actually disconnects.
     */
    private val clientCount = AtomicInteger()

    @Volatile
    private var disconnected: Boolean = false

    /**
     * Connects with the given heartbeats and counts one more user. For example, two calls followed
     * by one non-forced disconnect leave the count at 1 and the socket open.
     */
    override fun setSize(clientHeartbeat: Int, serverHeartbeat: Int) {
        logger.log(log = ConnectingMessageSupplier)

        stompClient.withServerHeartbeat(serverHeartbeat)
            .withClientHeartbeat(clientHeartbeat)
            .connect()

        logger.log(log = ConnectedMessageSupplier)

        // Cleared so that errors after a fresh connect fail subscribers again.
        disconnected = false
        clientCount.incrementAndGet()
    }

    override fun observeRequest(
        destinationPath: String,
        headers: Map<String, String>
    ): Flow<StompMessage2> {
        logger.log {
            "observing path $destinationPath"
        }

        val stompHeaders = headers.map { StompHeader(it.key, it.value) }
        // combine emits nothing until the status stream has emitted once. After that it re-emits
        // the latest message on every status change, and distinctUntilChanged drops those repeats
        // when they equal the previous message.
        return stompClient.topic(destinationPath, stompHeaders)
            .asFlow()
            .let(::MessageFlow)
            .combine(connectionStatusObservable.connectionStatus) { result, message ->
                when (message) {
                    is Idle -> {}
                    is LifecycleError -> {
                        // An error caused by a deliberate disconnect is swallowed once
                        if (!disconnected) {
                            throw IoWrapperException(
                                buildString {
                                    append("Stomp connection error. Message: ")
                                    append(message.lifecycleEvent?.message)
                                    append(", Type: ")
                                    append(message.lifecycleEvent?.type)
                                },
                                message.lifecycleEvent?.exception
                            )
                        }

                        // Reached only after a deliberate disconnect. Clearing the flag makes the
                        // next such error throw.
                        disconnected = false
                    }
                    is Lifecycle2 -> throw IoWrapperException(
                        buildString {
                            append("Stomp connection error. Message: ")
                            append(message.lifecycleEvent.message)
                            append(", Type: ")
                            append(message.lifecycleEvent.type)
                        },
                        message.lifecycleEvent.exception
                    )
                }
                result
            }
            .distinctUntilChanged()
    }

    /**
     * Removes one user and disconnects when the count falls to zero or below, or at once when
     * forced. For example, a count of 3 with forced = true disconnects and resets the count to 0.
     */
    override fun setEnabled(forced: Boolean) {
        logger.log {
            "disconnecting...(forced = $forced, clients=${clientCount.get()})"
        }

        if (clientCount.decrementAndGet() <= 0 || forced) {
            // Set before disconnecting, so the next status error that observers see is skipped
            // once.
            disconnected = true
            stompClient.disconnect()
            clientCount.set(0)
            logger.log(log = DisconnectedMessageSupplier)
        }
    }

    private object ConnectingMessageSupplier : Function0<String> {
        override fun invoke(): String = "connecting..."
    }

    private object ConnectedMessageSupplier : Function0<String> {
        override fun invoke(): String = "connected!"
    }

    private object DisconnectedMessageSupplier : Function0<String> {
        override fun invoke(): String = "disconnected"
    }

    private class MessageFlow(
        private val flow: Flow<StompMessage>
    ) : Flow<StompMessage2> {
        override suspend fun collect(collector: FlowCollector<StompMessage2>) {
            return flow.collect(MessageFlowCollector(collector))
        }

        private class MessageFlowCollector(
            private val collector: FlowCollector<StompMessage2>
        ) : FlowCollector<StompMessage> {
            override suspend fun emit(value: StompMessage) {
                collector.emit(
                    StompMessage2(
                        stompCommand = value.stompCommand,
                        payload = value.payload.orEmpty()
                    )
                )
            }
        }
    }
}
