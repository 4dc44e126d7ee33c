/*
 * Handles a tap on an item in the bank account list: it rebuilds the list so only items equal to
 * the tapped one are checked, shows the new-account input when the tapped item is the new-account
 * entry, and dispatches the list, that visibility and the process-button flag as one
 * PocketItemsChanged result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class CardItemsExecutor(
    private val bankAccountValidator: BankAccountValidator,
) : ActionHandler2<PaymentDetailsStore.Intent, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label> {

    override suspend fun handle(
        intent: PaymentDetailsStore.Intent,
        context: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label>,
    ) {
        when (intent) {
            is PaymentDetailsStore.Intent.OnPocketItemClicked -> {
                val selectedItem = intent.selectedItem
                val state = context.stateProvider()
                val items = state.bankAccounts
                    .map { item ->
                        val processEnabled = item == selectedItem
                        when (item) {
                            is WithdrawItem.NewBankAccount -> WithdrawItem.NewBankAccount(
                                checked = processEnabled
                            )

                            is WithdrawItem.SavedBankAccount -> item.copy(
                                checked = processEnabled
                            )
                        }
                    }
                val showNewAccountInputView = selectedItem is WithdrawItem.NewBankAccount
                // A saved account enables payment at once; the new-account entry enables it only
                // if the account details already in state pass the combined BIK and number check.
                val paymentEnabled = if (showNewAccountInputView) {
                    val accountDetails = state.accountDetails
                    bankAccountValidator.isValidAccount(
                        bik = accountDetails.bik,
                        number = accountDetails.accountNumber
                    )
                } else true
                context.dispatchResult(
                    BankAccountStoreFactory.Intent.PocketItemsChanged(
                        items = items,
                        newBankAccountVisible = showNewAccountInputView,
                        processEnabled = paymentEnabled,
                    )
                )
            }
            else -> {}
        }
    }
}
