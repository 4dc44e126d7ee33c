/*
 * Decides which SBP payment screen to open by loading pockets and emitting a PaymentFlowStore
 * label through the executor held by the sink. handleAction branches on the summary's payment
 * method. Refill and withdraw each load pockets and pick a label by how many come back, while any
 * other method emits nothing. isSummaryAvailable limits this handler to summaries whose view style
 * is SBP.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

internal class PocketsStateEffectHandler(
    private val pocketsRepository: PocketsRepository,
) : ErrorStateHandler() {

    /**
     * Each branch evaluates to Unit, so the dispatched label is the handler's only result.
     */
    override suspend fun handleAction(scenarioInfo: PaymentScenarioInfo, sink: ExecutorHolder) =
        scenarioInfo.run {
            when (paymentSummary.paymentMethod) {
                PaymentMethodResponse.REFILL -> {
                    emitPocketsState(scenarioInfo, sink)
                }
                PaymentMethodResponse.WITHDRAW -> {
                    emitPocketSelection(scenarioInfo, sink)
                }
                else -> Unit
            }
        }

    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean {
        return paymentSummary.viewStyle == ViewStyle.SBP
    }

    private suspend fun emitPocketSelection(scenarioInfo: PaymentScenarioInfo, sink: ExecutorHolder) {
        // Zero pockets show an error. Exactly one opens the shortened withdraw screen with that
        // pocket. Two or more open the full withdraw screen with the whole list to choose from.
        val pockets = pocketsRepository.loadPockets().pockets
        when {
            pockets.isEmpty() -> showEmptyPocketError(sink)
            pockets.size == 1 -> {
                sink.executor.dispatchLabel(label = PaymentFlowStore.Label.OpenShortenSbpWithdrawPayment(
                    paymentSummary = scenarioInfo.paymentSummary,
                    announcementsResponse = scenarioInfo.announcementsResponse,
                    pocket = pockets.first()
                ))
            }
            else -> {
                sink.executor.dispatchLabel(label = PaymentFlowStore.Label.OpenSbpWithdrawPayment(
                    paymentSummary = scenarioInfo.paymentSummary,
                    announcementsResponse = scenarioInfo.announcementsResponse,
                    pockets = pockets,
                ))
            }
        }
    }

    private suspend fun emitPocketsState(scenarioInfo: PaymentScenarioInfo, sink: ExecutorHolder) {
        // For refill, the pocket count only chooses between paying directly when there are no
        // pockets and a pocket selection screen. Only the selection screen also receives the
        // payment id and options.
        val pockets = pocketsRepository.loadPockets(null).pockets
        if (pockets.isEmpty()) {
            sink.executor.dispatchLabel(
                label = PaymentFlowStore.Label.OpenSbpRefillPayment(
                    paymentSummary = scenarioInfo.paymentSummary,
                    announcementsResponse = scenarioInfo.announcementsResponse
                )
            )
        } else {
            // есть кошельки
            sink.executor.dispatchLabel(
                label = PaymentFlowStore.Label.OpenSbpRefillSelectPocket(
                    paymentId = scenarioInfo.paymentId,
                    paymentSummary = scenarioInfo.paymentSummary,
                    announcementsResponse = scenarioInfo.announcementsResponse,
                    optionsResponse = scenarioInfo.options,
                    pockets = pockets
                )
            )
        }
    }

}
