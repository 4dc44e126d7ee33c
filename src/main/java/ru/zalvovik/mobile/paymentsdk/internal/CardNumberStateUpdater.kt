/*
 * Returns a copy of the phone input state that holds the given number, and enables the main button
 * only when the validator returns VALID for it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class CardNumberStateUpdater(
    private val cardNumber: String,
    private val validator: PhoneInputViewModel
    ) : (PhoneInputViewState) -> PhoneInputViewState {
    override fun invoke(
        state: PhoneInputViewState
    ): PhoneInputViewState = state.copy(
        phoneNumber = cardNumber,
        isMainButtonEnabled = validator.phoneValidator.validate(cardNumber) == PhoneValidator.PhoneValidationResult.VALID
    )
}
