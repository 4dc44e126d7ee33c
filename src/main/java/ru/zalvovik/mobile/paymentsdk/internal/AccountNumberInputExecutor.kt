package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

/**
 * Executor, который проверяет корректность введённого номера счёта.
 */
internal class AccountNumberInputExecutor(
    val bankAccountValidator: BankAccountValidator,
) : ActionHandler2<BankAccountStore.Intent2, BankAccountStore.State, Unit, BankAccountStoreFactory.Intent, BankAccountStore.Label> {

    override suspend fun handle(
        event: BankAccountStore.Intent2,
        storeExecutor: StoreExecutor<BankAccountStore.Intent2, Unit, BankAccountStore.State, BankAccountStoreFactory.Intent, BankAccountStore.Label>,
    ) {
        // Only OnNewBankAccountClick is handled; any other intent is ignored.
        when (event) {
            is BankAccountStore.Intent2.OnNewBankAccountClick -> {
                val state = storeExecutor.stateProvider()
                val accountNumber = state.data.accountNumber
                // Checks run in order and the first failure wins: empty input, then the
                // digit-count check, then the check against the BIK; cp_empty means no error.
                val error = when {
                    accountNumber.isEmpty() -> R.string.cp_enter_account_number_error
                    !bankAccountValidator.isValidAccountNumber(accountNumber) ->
                        R.string.cp_account_number_digits_count_error
                    !bankAccountValidator.isValidAccount(state.data.bik, accountNumber) ->
                        R.string.cp_account_number_error
                    else -> R.string.cp_empty
                }
                // The error is recomputed on each click and dispatched with the current account
                // number, purpose visibility and button state, so only the error changes.
                storeExecutor.dispatchResult(
                    BankAccountStoreFactory.Intent.AccountNumberChanged(
                        accountNumber, error,
                        state.data.purposeVisible, state.processButtonEnabled,
                    )
                )
            }
            else -> Unit
        }
    }

}
