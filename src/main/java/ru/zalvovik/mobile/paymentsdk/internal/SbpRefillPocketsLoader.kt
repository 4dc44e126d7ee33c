package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle

/**
 * Обработчик пополнения через СБП: загружает карманы пользователя
 * и открывает оплату с первым из них.
 *
 * @param pocketsRepository репозиторий карманов.
 */
internal class SbpRefillPocketsLoader constructor(
    private val pocketsRepository: PocketsRepository,
) : ErrorStateHandler() {

    /**
     * Loads every pocket, because the filter is null. Only the first pocket is passed on to the
     * white-label refill payment.
     */
    override suspend fun handleAction(
        action: PaymentScenarioInfo,
        owner: ExecutorHolder
    ) {
        with(pocketsRepository.loadPockets(null)) {
            // With no pockets there is nothing to refill into, so the empty pocket error is shown.
            if (pockets.isEmpty()) {
                showEmptyPocketError(owner)
            } else {
                owner.executor.dispatchLabel(
                    PaymentFlowStore.Label.OpenSbpWhiteLabelRefillPayment(
                        paymentSummary = action.paymentSummary,
                        announcementsResponse = action.announcementsResponse,
                        pocket = pockets.first()
                    )
                )
            }
        }
    }

    /**
     * This handler applies only to summaries shown in the SBP white-label refill style.
     */
    override fun isSummaryAvailable(paymentSummary: PaymentSummary): Boolean {
        return paymentSummary.viewStyle == ViewStyle.SBP_WHITE_LABEL_REFILL
    }
}
