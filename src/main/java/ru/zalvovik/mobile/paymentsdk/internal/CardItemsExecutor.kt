package ru.zalvovik.mobile.paymentsdk.internal

internal class CardItemsExecutor(
    private val bankAccountValidator: BankAccountValidator,
) : ActionHandler2<BankAccountContract.Intent, BankAccountContract.State, BankAccountStoreFactory.Result, BankAccountContract.Label> {

    override suspend fun handle(
        intent: BankAccountContract.Intent,
        context: StoreExecutor<in BankAccountContract.Intent, *, BankAccountContract.State, BankAccountStoreFactory.Result, BankAccountContract.Label>,
    ) {
        when (intent) {
            is BankAccountContract.Intent.OnPocketItemClicked -> {
                val selectedItem = intent.selectedItem
                val state = context.stateProvider()
                // Items are compared to the selection by equality, so two equal saved items would
                // both end up checked.
                val items = state.bankAccounts
                    .map { item ->
                        val processEnabled = item == selectedItem
                        when (item) {
                            is WithdrawItem.NewBankAccount -> WithdrawItem.NewBankAccount(
                                needProcess = processEnabled
                            )

                            is WithdrawItem.SavedBankAccount -> item.copy(
                                checked = processEnabled
                            )
                        }
                    }
                // Picking a saved account always enables processing; the new-account option needs
                // the details already entered to pass validation.
                val showNewAccountInputView = selectedItem is WithdrawItem.NewBankAccount
                val paymentEnabled = if (showNewAccountInputView) {
                    val accountDetails = state.accountDetails
                    bankAccountValidator.isValidAccount(
                        bik = accountDetails.bik,
                        accountNumber = accountDetails.accountNumber
                    )
                } else true
                context.dispatchResult(
                    BankAccountStoreFactory.Result.PocketItemsChanged(
                        bankAccounts = items,
                        shouldShowAccountInputView = showNewAccountInputView,
                        processEnabled = paymentEnabled,
                    )
                )
            }
            else -> {}
        }
    }
}
