/*
 * Handles the Process click of the payment details store: it turns the entered or checked bank
 * account into a withdrawal method, fetches account info for it and opens the info screen. Loading
 * is switched on before the work and off after it, on success and on handled failure. Failures are
 * logged, mapped by the error mapper and shown as an error dialog label, but a cancellation is
 * rethrown and skips the loading reset.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException

internal class ProcessClickIntentExecutor(
    private val initParams: BankAccountParams,
    private val errorHandler: ErrorMapper,
    private val bankAccountApiService: BankAccountApi,
    private val paymentId: String,
    loggerFactory: LoggerFactory
) : ActionHandler2<
    PaymentDetailsStore.Intent,
    PaymentDetailsStore.State,
    BankAccountStoreFactory.Intent,
    PaymentDetailsStore.Label> {

    private val logger = loggerFactory.createLogger("OnProcessClickedIntentExecutor")

    override suspend fun handle(
        intent: PaymentDetailsStore.Intent,
        executorContext: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label>
    ) {
        when (intent) {
            is PaymentDetailsStore.Intent.OnProcessClick -> handleProcessClick(executorContext)
            else -> Unit
        }
    }

    private suspend fun handleProcessClick(
        executorContext: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label>
    ) {
        // Loading is turned on before anything can fail, and the dispatch after runCatching turns
        // it off again for both the success and the error path.
        executorContext.dispatchResult(BankAccountStoreFactory.Intent.LoadingChanged(true))

        runCatching {
            val state = executorContext.stateProvider.invoke()

            // With no saved accounts, NewBankAccount stands for entering a new account. Otherwise
            // the checked saved account is used, and if none is checked the !! throws inside
            // runCatching and ends in the error dialog.
            val actionResult = when {
                state.bankAccounts.isEmpty() -> WithdrawItem.NewBankAccount()
                else -> {
                    state.bankAccounts.find { it.checked }!!
                }
            }

            val withdrawalMethod = actionResult.toWithdrawalMethod(state)
            // The !! on responseData turns a response without data into an exception caught below,
            // so it also ends in the error dialog.
            val accountInfoResponse = bankAccountApiService.fetchBankAccountInfo(
                paymentIdHeader = paymentId,
                recipientBic = withdrawalMethod.recipientBic,
                recipientAccount = withdrawalMethod.recipientAccount,
                paymentPurpose = withdrawalMethod.paymentPurpose.orEmpty()
            ).responseData!!

            // The info screen receives the summary and announcements from the init params together
            // with the built method and the fetched account info.
            executorContext.dispatchLabel(
                PaymentDetailsStore.Label.OpenBankAccountInfo(
                    bankAccountInfoParams = BankAccountInfoParams(
                        paymentSummary = initParams.summary,
                        bankAccountWithdrawal = withdrawalMethod,
                        bankAccountInfoResponse = accountInfoResponse,
                        announcements = initParams.announcementsResponse
                    )
                )
            )

        }.onFailure { throwable ->

            if (throwable is CancellationException) {
                // runCatching also catches cancellation, so it is rethrown here to let the
                // coroutine stop instead of showing an error dialog.
                throw throwable
            }

            logger.log(throwable) { "Failed to handle click on Process button" }

            val errorState = errorHandler.toErrorModel(throwable)

            executorContext.dispatchLabel(PaymentDetailsStore.Label.ShowBehaviorErrorDialog(errorState))

        }

        executorContext.dispatchResult(BankAccountStoreFactory.Intent.LoadingChanged(false))
    }

    /**
     * Maps the chosen item to a request model, with the channel always taken from the init
     * summary. A new account uses the entered details and the save checkbox; a saved one uses its
     * pocket, whose code, account and BIC must be non-null or the !! throws into the error path.
     */
    private fun WithdrawItem.toWithdrawalMethod(
        state: PaymentDetailsStore.State
    ): WithdrawalMethod {

        return when (this) {
            is WithdrawItem.NewBankAccount -> {
                val accountInfoState = state.accountDetails

                // A hidden purpose field sends an empty purpose even if text was entered earlier.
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
                    rememberPocket = state.savePocketChecked,
                )
            }
            is WithdrawItem.SavedBankAccount -> {
                val item = this.pocket

                WithdrawalMethod.SavedBankAccountWithdrawal(
                    channel = initParams.summary.channel,
                    pocketCode = item.pocketCode!!,
                    recipientAccount = item.recipientAccount!!,
                    recipientBic = item.recipientBic!!,
                    paymentPurpose = null
                )
            }
        }

    }

}
