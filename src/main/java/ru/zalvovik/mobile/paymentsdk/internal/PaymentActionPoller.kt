/*
 * Polls the payment action endpoint for one payment and emits each action into the flow. It stops
 * when a terminal action arrives or the coroutine is cancelled, and waits the configured pulling
 * rate between requests.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

import kotlin.coroutines.coroutineContext

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction

internal suspend fun FlowCollector<PaymentAction>.pollPaymentActions(
    params: PullingActionObservable
) {
    val options = params.optionsRepository.fetchOptions()
    val pullingRate = options.paymentActions.httpPullingRate
    params.logger.log { "Http pulling rate is $pullingRate" }

    var stop = false
    while (coroutineContext.isActive && !stop) {
        try {
            val action = params.paymentActionsApiService
                .getPaymentAction(params.paymentId, null)
                .responseData!!
            emit(action)
            stop = action.isTerminal
        } catch (exception: CancellationException) {
            throw exception
        } catch (throwable: Throwable) {
            // Any other error, including null response data, is logged, and the request is retried
            // after the delay.
            params.logger.log(throwable) { "Something went wrong" }
        }
        delay(pullingRate)
    }
}
