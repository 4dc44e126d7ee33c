/*
 * Validates the entered account number when a new-bank-account click arrives and dispatches an
 * AccountNumberChanged intent carrying the number and an error string id. The intent keeps the
 * current purpose visibility and process-button flag. All other events are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

/**
 * Executor, который проверяет корректность введённого номера счёта.
 */
internal class AccountNumberInputExecutor(
    val bankAccountValidator: BankAccountValidator,
) : ActionHandler2<PaymentDetailsStore.Intent, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label> {

    override suspend fun handle(
        event: PaymentDetailsStore.Intent,
        storeExecutor: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label>,
    ) {
        when (event) {
            is PaymentDetailsStore.Intent.OnNewBankAccountClick -> {
                val state = storeExecutor.stateProvider()
                val accountNumber = state.accountDetails.accountNumber
                // Checks run in order and the first failure wins: an empty number gives the
                // enter-number error, a bad format gives the digit-count error, and a number that
                // fails the check against the BIK gives the generic account error. cp_empty means
                // no error.
                val error = when {
                    accountNumber.isEmpty() -> R.string.cp_enter_account_number_error
                    !bankAccountValidator.isValidAccountNumber(accountNumber) ->
                        R.string.cp_account_number_digits_count_error
                    !bankAccountValidator.isValidAccount(state.accountDetails.bik, accountNumber) ->
                        R.string.cp_account_number_error
                    else -> R.string.cp_empty
                }
                storeExecutor.dispatchResult(
                    BankAccountStoreFactory.Intent.AccountNumberChanged(
                        accountNumber, error,
                        state.accountDetails.purposeVisibility, state.processButtonEnabled,
                    )
                )
            }
            else -> Unit
        }
    }

}
