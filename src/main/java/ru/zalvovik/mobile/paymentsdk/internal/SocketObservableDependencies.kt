package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.serialization.json.Json
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

/**
 * Groups the dependencies that the socket observable needs, with one instance per paymentId.
 */
internal class SocketObservableDependencies(
    val stompClient: PaymentApi4,
    val dispatchersProvider: DispatcherProvider,
    val json: Json,
    val deviceIdentityHolder: ValueHolder,
    val optionsRepository: OptionsFetcher,
    val paymentId: String,
    loggerFactory: LoggerFactory
) {

    /**
     * Uses the "SocketActionObservable" tag so its log lines match the observable's own.
     */
    val logger: TaggedLogger = loggerFactory.createLogger("SocketActionObservable")

    /**
     * Payment actions pushed over the STOMP socket: connects with the heartbeats of the options,
     * subscribes to the payment's action destination (the socket twin of the http
     * "payment/{paymentId}/action" resource, with the device identity header that the http client
     * adds in DeviceIdentityInterceptor) and decodes each message. A socket error disconnects and
     * is rethrown, so the caller can switch to http pulling.
     */
    fun observe(): Flow<PaymentAction> = flow {
        logger.log(log = ObservingStartLogMessage(this@SocketObservableDependencies))
        val options = optionsRepository.fetchOptions().paymentActions
        stompClient.setSize(options.clientHeartbeatRate, options.serverHeartbeatRate)
        val headers = deviceIdentityHolder.value?.let { mapOf(DeviceIdentityInterceptor.HEADER to it) }.orEmpty()
        emitAll(DecodingFlow(stompClient.observeRequest("/payment/$paymentId/action", headers), this@SocketObservableDependencies))
    }
        .catch { e ->
            ErrorFlowHandler(this@SocketObservableDependencies).invoke(this, e)
            throw e
        }
        .onCompletion { e -> if (e == null || e is CancellationException) stompClient.setEnabled(false) }
        .filterNotNull()
        .flowOn(dispatchersProvider.io)
}
