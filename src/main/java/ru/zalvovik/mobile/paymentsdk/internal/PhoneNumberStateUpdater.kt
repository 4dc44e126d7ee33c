/*
 * Applies a phone input change to SberPayViewState: it keeps the raw phone, asks the view model
 * for the error text, and enables the button only when validation passed.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PhoneNumberStateUpdater(
    private val phone: String,
    private val formatter: SberPayViewModel,
    private val validationResult: PhoneValidator.PhoneValidationResult
) : (SberPayViewState) -> SberPayViewState {
    override fun invoke(it: SberPayViewState): SberPayViewState {
        return it.copy(
            phoneNumber = phone,
            phoneNumberErrorResId = formatter.getPhoneErrorTextRes(validationResult),
            isSberpayButtonEnabled = validationResult.isValid
        )
    }
}
