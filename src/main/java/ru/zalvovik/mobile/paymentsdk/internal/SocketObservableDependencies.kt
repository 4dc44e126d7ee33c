package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.serialization.json.Json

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

}
