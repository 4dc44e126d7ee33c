package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class PhoneInputExecutor(
    private val phoneValidator: PhoneValidator
) : IntentDelegate<
    PhoneInputStore.PhoneInputIntent,
    PhoneInputStore.PhoneInputState,
    PhoneInputResult.PhoneInputOutcome,
    PhoneInputStore.PhoneInputLabel> {

    override suspend fun handle(
        intent: PhoneInputStore.PhoneInputIntent,
        executor: ExecutorContext<
            PhoneInputStore.PhoneInputIntent,
            *,
            PhoneInputStore.PhoneInputState,
            PhoneInputResult.PhoneInputOutcome,
            PhoneInputStore.PhoneInputLabel>
    ) {
        // Other intents are left to other delegates; this one reacts only to wallet number edits.
        if (intent !is PhoneInputStore.PhoneInputIntent.OnQiwiWalletChanged) return
        val phoneNumber = intent.phoneNumber
        val validationResult = phoneValidator.validate(phoneNumber)
        val isNextButtonEnable = validationResult.isValid()
        val walletNumberError = when (validationResult) {
            PhoneValidator.PhoneValidationResult.INCORRECT_ERROR -> R.string.cp_enter_phone_number_incorrect_error
            // A too-short number shows no error text, so typing is not flagged while it is
            // incomplete; the button still stays disabled because the result is not valid.
            PhoneValidator.PhoneValidationResult.TOO_SHORT_ERROR,
            PhoneValidator.PhoneValidationResult.VALID -> {
                R.string.cp_empty
            }
        }
        // The raw number is passed on unchanged, even when invalid, so the field keeps what was
        // typed.
        executor.dispatchResult(
            PhoneInputResult.PhoneInputOutcome.WalletNumberChanged(
                phoneNumber,
                isNextButtonEnable,
                walletNumberError
            )
        )
    }
}
