/*
 * Wraps the optional payment result in a MirPayActivityResult and passes it, together with the
 * processor's result sink, to each view style handler from dependencies, in the set's iteration
 * order.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.CoroutineScope
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentResult

internal class ExecutorsRunner(
    val paymentResult: PaymentResult?,
    val dependencies: PaymentActionsDependencies,
    val processor: PaymentActionsProcessor,
) {

    suspend fun run(scope: CoroutineScope) = with(scope) {
        val mirPayActivityResult : MirPayViewStyleHandler.MirPayActivityResult = MirPayViewStyleHandler.MirPayActivityResult(paymentResult)

        dependencies.viewStyleHandlers.forEach { handler ->
            handler.handleStateEvent(mirPayActivityResult, processor.resultSink)
        }

    }
}
