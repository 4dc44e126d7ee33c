/*
 * Two store handlers validate phone text each time it changes. Each dispatches a result carrying
 * the raw text, whether the next button is enabled, and an error string resource.
 * PhoneInputExecutor serves the mobile withdrawal store, and WalletPhoneInputExecutor serves the
 * announcements store's wallet field. Both read the enable flag from isValid. Only INCORRECT_ERROR
 * shows a message, so a too-short number shows no error text.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

@Suppress("UNCHECKED_CAST")
internal class PhoneInputExecutor(
    private val phoneValidator: PhoneValidator,
) : ActionHandler2<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel> {

    override suspend fun handle(
        intent: MobileWithdrawalStore.Action2,
        scope: StoreExecutor<in MobileWithdrawalStore.Action2, *, MobileWithdrawalStore.State, MobileStoreFactory.Intent, MobileWithdrawalStore.MobileWithdrawalLabel>,
    ) {
        // Only OnMobileWalletChanged is handled; every other action is dropped.
        when (intent) {
            is MobileWithdrawalStore.Action2.OnMobileWalletChanged -> {
                val phoneText = intent.changedText
                val phoneValidationResult = phoneValidator.validate(phoneText)

                val isValid = phoneValidationResult.isValid
                // This `when` is an expression over the enum, so adding a new validation result
                // stops compilation until it is mapped here. TOO_SHORT_ERROR deliberately maps to
                // the same empty text as VALID.
                val textError = when (phoneValidationResult) {
                    PhoneValidator.PhoneValidationResult.VALID -> R.string.cp_empty
                    PhoneValidator.PhoneValidationResult.TOO_SHORT_ERROR -> R.string.cp_empty
                    PhoneValidator.PhoneValidationResult.INCORRECT_ERROR -> R.string.cp_enter_phone_number_incorrect_error
                }

                // The unmodified input text is sent back, so the stored number always mirrors what
                // was typed, even when it is invalid.
                scope.dispatchResult(
                    MobileStoreFactory.Intent.OnMobileWalletChanged(
                        walletNumber = phoneText,
                        isNextButtonEnable = isValid,
                        walletNumberError = textError
                    )
                )
            }

            else -> Unit
        }
    }
}

internal class WalletPhoneInputExecutor(
    private val phoneValidator: PhoneValidator
) : ActionHandler2<
    AnnouncementsStore.ExchangeAction,
    AnnouncementsStore.AnnouncementsState,
    QiwiStoreFactory.WalletStoreResult,
    AnnouncementsStore.ExchangeLabel> {

    override suspend fun handle(
        intent: AnnouncementsStore.ExchangeAction,
        executor: StoreExecutor<in AnnouncementsStore.ExchangeAction, *, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel>
    ) {
        // Each action other than OnQiwiWalletChanged returns early without dispatching anything.
        if (intent !is AnnouncementsStore.ExchangeAction.OnQiwiWalletChanged) return
        val phoneNumber = intent.changedText
        val validationResult = phoneValidator.validate(phoneNumber)
        val isNextButtonEnable = validationResult.isValid
        val walletNumberError = when (validationResult) {
            PhoneValidator.PhoneValidationResult.INCORRECT_ERROR -> R.string.cp_enter_phone_number_incorrect_error
            PhoneValidator.PhoneValidationResult.TOO_SHORT_ERROR,
            PhoneValidator.PhoneValidationResult.VALID -> {
                R.string.cp_empty
            }
        }
        // The arguments are positional, so their order must match the QiwiWalletNumberChanged
        // constructor: number, button flag, error resource.
        executor.dispatchResult(
            QiwiStoreFactory.WalletStoreResult.QiwiWalletNumberChanged(
                phoneNumber,
                isNextButtonEnable,
                walletNumberError
            )
        )
    }
}
