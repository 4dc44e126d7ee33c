/*
 * Reacts to a payment action: a terminal one replaces the summary with a status screen built from
 * the action and payment summary, and others are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ResendTimerStarter(
    private val store: PaymentSummaryExecutor,
    private val config: StatusStoreFactory
) : suspend (PaymentActionData) -> Unit {

    override suspend fun invoke(action: PaymentActionData) = when {
        // paymentSummary must be set here, or the assertion throws.
        action.action.isTerminal -> store.dispatchLabel(
            SummaryStore.Label.ReplaceStatusScreen(
                StatusScreenParamsMapper.createStatusScreen(action, config.initParams.paymentSummary!!)
            )
        )
        else -> Unit
    }
}
