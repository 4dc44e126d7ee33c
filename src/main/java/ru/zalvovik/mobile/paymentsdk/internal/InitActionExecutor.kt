package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

internal class InitActionExecutor(
    private val walletParams: WalletParams,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory
) : SimpleExecutor<PaymentStore.Action, PaymentStore.State, WalletStoreFactory.WalletResult, PaymentStore.Label> {

    private val logger = loggerFactory.createLogger("InitActionExecutor")

    override suspend fun handleAction(
        action: PaymentStore.Action,
        context: StoreExecutor<PaymentStore.Action, PaymentStore.State, WalletStoreFactory.WalletResult, PaymentStore.Label>
    ) {
        when (action) {
            is PaymentStore.Action.Close -> {
                when (walletParams) {
                    is WalletParams.WithdrawParams -> Unit
                    is WalletParams.RefillParams -> executeInit(walletParams, context)
                }
            }
            else -> Unit
        }
    }

    // Reports the balance that remains after the commission is charged
    private suspend fun executeInit(
        params: WalletParams.RefillParams,
        context: StoreExecutor<PaymentStore.Action, PaymentStore.State, WalletStoreFactory.WalletResult, PaymentStore.Label>
    ) {
        try {
            val paymentSummary = params.paymentScenarioInfo.summary
            when (val commission = paymentSummary.commission) {
                null -> logger.logError { "No commission, so we don't show any message" }
                else -> {
                    when (val balance = paymentSummary.balance) {
                        null -> logger.log { "Wallet balance is null" }
                        else -> {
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
            if (t is CancellationException) {
                throw t
            }
            logger.log(t) { "Failed to handle init action" }
            val errorModel = errorHandler.toErrorModel(t)
            context.dispatchLabel(PaymentStore.Label.ShowBehaviorErrorDialog(errorModel))
        }
    }
}
