package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

/**
 * Groups what HTTP polling of payment actions needs, with one instance per paymentId; the
 * fallback when the socket cannot be used.
 */
internal class PullingActionObservable(
    val paymentActionsApiService: PaymentActionsApi,
    val optionsRepository: OptionsFetcher,
    val paymentId: String,
    loggerFactory: LoggerFactory
) {

    val logger: TaggedLogger = loggerFactory.createLogger("HttpPullingActionObservable")

    /**
     * Each collection starts its own polling loop (see pollPaymentActions).
     */
    fun observe(): Flow<PaymentAction> = flow { pollPaymentActions(this@PullingActionObservable) }
}
