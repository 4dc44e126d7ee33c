/*
 * Streams payment actions for a summary, using the socket source and switching to HTTP pulling
 * once the socket flow fails. Each distinct action is emitted as PaymentActionData with optional
 * SBP details, and the stream completes right after the first terminal action.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformWhile
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle
import ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.sbptransfer.paymentdetails.data.SbpPaymentDetails

@OptIn(ExperimentalCoroutinesApi::class)
internal class CompositeActionObservable(
    private val socketActionObservable: SocketObservableDependencies,
    private val httpPullingActionObservable: PullingActionObservable,
    private val sbpPaymentDetailsRepository: SbpPaymentDetailsRepository,
    loggerFactory: LoggerFactory,
) : PaymentSummaryFlowSource {

    private val logger = loggerFactory.createLogger("CompositeActionObservable")

    /**
     * Функция для получения действий по платежу через сокет,
     * если использовать сокеты не получается, происходит переключение на опрос по http
     */
    override fun observeSummary(paymentSummary: PaymentSummary): Flow<PaymentActionData> {
        logger.logInfo(null) { "observing actions" }

        return socketActionObservable.observe()
            .catch { e ->
                logger.logWarning(e) { "Failed to use sockets. Switching to http pulling" }
                // catch only sees failures of the socket flow, and actions it already emitted stay
                // delivered. The retry predicate is true for every error, so pulling is
                // resubscribed after each failure.
                emitAll(httpPullingActionObservable.observe().retryWhen { _, _ -> true })
            }
            .distinctUntilChanged()
            .transformWhile { action ->
                val details = fetchPaymentDetails(action, paymentSummary)
                // The terminal action is emitted before false stops collection, so collectors
                // still receive it.
                emit(PaymentActionData(action, details))
                // Наблюдение заканчивается на финальном действии
                !action.isTerminal
            }
    }

    private suspend fun fetchPaymentDetails(
        action: PaymentAction,
        summary: PaymentSummary,
    ): SbpPaymentDetails? {
        val style = summary.viewStyle
        // && binds tighter than ||, so only a terminal action on one of the two SBP withdrawal
        // styles gets past this check.
        if (style != ViewStyle.SBP_WALLET_WITHDRAWAL_C2C && style != ViewStyle.SBP_WHITE_LABEL_WITHDRAWAL || !action.isTerminal) {
            return null
        }

        // runCatching also catches cancellation, hence the rethrow; any other failure is logged
        // and becomes null, and the stream goes on.
        return runCatching { sbpPaymentDetailsRepository.getPaymentDetails() }
            .onFailure { e ->
                if (e is CancellationException) throw e
                logger.logInfo(e) { "Failed to request SBP payment details. Continuing RETURN without details." }
            }
            .getOrNull()
    }
}
