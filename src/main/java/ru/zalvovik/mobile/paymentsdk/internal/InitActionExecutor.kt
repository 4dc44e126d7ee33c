/*
 * Handles the store's Init action for refill scenarios by computing the balance left after the
 * commission and dispatching it as a store result. handleAction lets through only Init, and only
 * when the scenario given at construction is Refill; Withdraw and every other action are ignored.
 * A missing commission or balance only produces a log entry. Any failure other than coroutine
 * cancellation is logged, turned into an error model by the error mapper and sent as a label that
 * shows an error dialog.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

internal class InitActionExecutor(
    private val walletParams: PocketScenario,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory
) : ActionHandler<PaymentStore2.Action2, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label> {

    private val logger = loggerFactory.createLogger("InitActionExecutor")

    override suspend fun handleAction(
        action: PaymentStore2.Action2,
        context: StoreExecutor<*, in PaymentStore2.Action2, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label>
    ) {
        when (action) {
            is PaymentStore2.Action2.Init -> {
                // The scenario is fixed at construction, so one executor either processes every
                // Init or none.
                when (walletParams) {
                    is PocketScenario.Withdraw -> Unit
                    is PocketScenario.Refill -> executeInit(walletParams, context)
                }
            }
            else -> Unit
        }
    }

    // Reports the balance that remains after the commission is charged
    private suspend fun executeInit(
        params: PocketScenario.Refill,
        context: StoreExecutor<*, in PaymentStore2.Action2, PaymentStore2.State, WalletStoreFactory.WalletResult, PaymentStore2.Label>
    ) {
        try {
            val paymentSummary = params.paymentScenarioInfo.paymentSummary
            when (val commission = paymentSummary.commission) {
                // With no commission, nothing is dispatched and the state stays as it was.
                null -> logger.logError { "No commission, so we don't show any message" }
                else -> {
                    when (val balance = paymentSummary.balance) {
                        null -> logger.log { "Wallet balance is null" }
                        else -> {
                            // For example, a balance of 1000 and a commission of 30 give 970,
                            // wrapped in Amount.
                            val commissionAmount = balance.minus(commission)
                            context.dispatchResult(
                                WalletStoreFactory.WalletResult.BalanceAfterProcess(
                                    Amount(commissionAmount)
                                )
                            )
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine can stop normally instead of being shown
            // to the user as an error dialog.
            if (t is CancellationException) {
                throw t
            }
            logger.log(t) { "Failed to handle init action" }
            val errorModel = errorHandler.toErrorModel(t)
            context.dispatchLabel(PaymentStore2.Label.ShowBehaviorErrorDialog(errorModel))
        }
    }
}
