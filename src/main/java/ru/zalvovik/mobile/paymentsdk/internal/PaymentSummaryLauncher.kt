/*
 * Starts a coroutine that loads the payment summary and observes payment actions for it. For each
 * terminal action it reloads the summary, maps both to status screen params and asks the flow
 * store to open the status screen. The returned Job runs until the actions flow ends or the scope
 * is cancelled.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class PaymentSummaryLauncher(
    private val summaryRepository: MirPayViewStyleHandler,
    private val router: ExecutorHolder
) {

    fun launch(scope: CoroutineScope): Job {
        return scope.launch {
            val startSummary = summaryRepository.paymentRepository.loadPaymentSummary(null)
            summaryRepository.paymentActionsObservable
                .observeSummary(startSummary)
                .onEach { actions ->
                    if (!actions.action.isTerminal) return@onEach

                    // The summary is loaded again so the status screen receives it as of the
                    // terminal action.
                    val paymentSummary = summaryRepository.paymentRepository.loadPaymentSummary(null)
                    val screenParams = StatusScreenParamsMapper.createStatusScreen(actions, paymentSummary)
                    router.executor.dispatchLabel(PaymentFlowStore.Label.OpenStatus(screenParams))
                }
                .collect()
        }
    }
}
