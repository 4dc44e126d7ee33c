package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

internal class ProcessClickIntentExecutor(
    private val initParams: SessionParams,
    private val errorHandler: ErrorMapper,
    private val bankAccountApiService: BankAccountApi,
    private val paymentId: String,
    loggerFactory: LoggerFactory
) : ActionHandler2<
    PaymentDetailsStore.Intent,
    PaymentDetailsStore.State,
    StoreEvent.Intent2,
    PaymentDetailsStore.Label> {

    private val logger = loggerFactory.createLogger("OnProcessClickedIntentExecutor")

    override suspend fun handle(
        intent: PaymentDetailsStore.Intent,
        executorContext: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, StoreEvent.Intent2, PaymentDetailsStore.Label>
    ) {
        when (intent) {
            is PaymentDetailsStore.Intent.OnProcessClick -> handleProcessClick(executorContext)
            else -> Unit
        }
    }

    private suspend fun handleProcessClick(
        executorContext: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, StoreEvent.Intent2, PaymentDetailsStore.Label>
    ) {
        // The loader is switched on before any work and off after both success and handled
        // failure, so it cannot stay visible after an error.
        executorContext.dispatchResult(StoreEvent.Intent2.LoadingChanged(true))

        runCatching {
            val state = executorContext.stateProvider.invoke()

            // With no saved accounts, FailureResult stands for entering a new account. Otherwise
            // the checked saved account is used, and if none is checked the !! throws inside
            // runCatching and ends in the error dialog.
            val actionResult = when {
                state.bankAccounts.isEmpty() -> ActionResult2.FailureResult()
                else -> {
                    state.bankAccounts.find { it.checked }!!
                }
            }

            val withdrawalMethod = actionResult.toWithdrawalMethod(state)
            val accountInfoResponse = bankAccountApiService.fetchBankAccountInfo(
                paymentId = paymentId,
                bic = withdrawalMethod.recipientBic,
                accountNumber = withdrawalMethod.recipientAccount,
                paymentPurpose = withdrawalMethod.paymentPurpose
            ).requireResponseData()

            executorContext.dispatchLabel(
                PaymentDetailsStore.Label.OpenBankAccountInfo(
                    params = BankAccountInfoParams(
                        paymentSummary = initParams.summary,
                        paymentParams = withdrawalMethod,
                        bankAccountInfo = accountInfoResponse,
                        announcements = initParams.announcementsResponse
                    )
                )
            )

        }.onFailure { throwable ->

            if (throwable is CancellationException) {
                throw throwable
            }

            logger.log(throwable) { "Failed to handle click on Process button" }

            // Other failures, including network and missing-data errors, are logged and shown as a
            // dialog instead of propagating.
            val errorState = errorHandler.toErrorModel(throwable)

            executorContext.dispatchLabel(PaymentDetailsStore.Label.ShowBehaviorErrorDialog(errorState))

        }

        executorContext.dispatchResult(StoreEvent.Intent2.LoadingChanged(false))
    }

    private fun ActionResult2.toWithdrawalMethod(
        state: PaymentDetailsStore.State
    ): WithdrawalMethod {

        return when (this) {
            is ActionResult2.FailureResult -> {
                val accountInfoState = state.accountDetails

                // A hidden purpose field sends an empty purpose, whatever text it still holds.
                val purpose = if (accountInfoState.purposeVisibility) {
                    accountInfoState.purpose
                } else {
                    ""
                }

                WithdrawalMethod.NewBankAccountWithdrawal(
                    channel = initParams.summary.channel,
                    recipientAccount = accountInfoState.accountNumber,
                    recipientBic = accountInfoState.bik,
                    paymentPurpose = purpose,
                    isSaveAccountRequired = state.savePocketChecked,
                )
            }
            is ActionResult2.BankAccountItem -> {
                // Saved accounts must carry code, account and bic. Any null throws here and is
                // handled by the caller's runCatching.
                val item = this.pocket

                WithdrawalMethod.SavedBankAccountWithdrawal(
                    channel = initParams.summary.channel,
                    securityKey = item.code!!,
                    recipientAccount = item.account!!,
                    recipientBic = item.bic!!,
                    paymentPurpose = null
                )
            }
        }

    }

}
