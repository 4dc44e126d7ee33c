/*
 * Recomputes the new-account form whenever the account number changes: it checks the number alone
 * and together with the BIK held in state, decides from optional account masks whether the payment
 * purpose selector shows, and dispatches all of it as one AccountNumberChanged result for the
 * reducer. Other intents are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class BankAccountNumberExecutor(
    private val initParams: BankAccountParams,
    private val bankAccountValidator: BankAccountValidator,
) : ActionHandler2<PaymentDetailsStore.Intent, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label> {

    override suspend fun handle(
        intent: PaymentDetailsStore.Intent,
        context: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label>,
    ) {
        when (intent) {
            is PaymentDetailsStore.Intent.OnAccountNumberChanged -> {
                val accountNumber = intent.accountNumber
                val state = context.stateProvider()
                // The error is set only when the number is well formed on its own but fails the
                // combined check with the state's BIK; a number that fails the first check gets
                // cp_empty, so no error shows while it is still being typed.
                val accountNumberError = if (
                    bankAccountValidator.isValidAccountNumber(accountNumber) && !bankAccountValidator.isValidAccount(
                        bik = state.accountDetails.bik,
                        number = accountNumber
                    )
                ) {
                    R.string.cp_account_number_error
                } else {
                    R.string.cp_empty
                }

                val accountMasks = initParams.options?.accountMasksWithoutPaymentPurpose
                val maxAccountNumberLength: Int
                val completeAccountMask: String?
                val needPaymentPurposeSelectorVisible: Boolean

                // Example with masks "40817" and "423": the longest is 5 chars, so "42301" starts
                // with a mask and the selector stays hidden, "12345" matches none at full length
                // so it shows, and "123" is still shorter than 5 so it stays hidden. Without masks
                // the selector always shows.
                if (accountMasks != null) {
                    maxAccountNumberLength = accountMasks.maxOf { it.length }
                    completeAccountMask = accountMasks.find { accountNumber.startsWith(it) }
                    needPaymentPurposeSelectorVisible = completeAccountMask == null && accountNumber.length >= maxAccountNumberLength
                } else {
                    needPaymentPurposeSelectorVisible = true
                }

                val paymentEnabled = bankAccountValidator.isValidAccount(
                    bik = state.accountDetails.bik,
                    number = accountNumber
                )

                context.dispatchResult(
                    BankAccountStoreFactory.Intent.AccountNumberChanged(
                        accountNumber = accountNumber,
                        accountNumberError = accountNumberError,
                        purposeVisible = needPaymentPurposeSelectorVisible,
                        processEnabled = paymentEnabled,
                    )
                )
            }

            else -> {}
        }
    }
}
