package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

@Suppress("UNCHECKED_CAST")
class PhoneInputExecutor(
    private val phoneValidator: PhoneValidator,
) : IntentExecutor<Action, Unit, PhoneInputState.ScreenAction, Nothing> {

    override suspend fun execute(
        intent: Action,
        scope: ExecutorScope<Action, *, Unit, PhoneInputState.ScreenAction, Nothing>,
    ) {
        when (intent) {
            is Action.OnMobileWalletChanged -> {
                val phoneText = intent.changedText
                // An incomplete number is not shown as an error while typing; only an incorrect
                // one gets a message, and the button follows validity alone.
                val phoneValidationResult = phoneValidator.validate(phoneText)

                val isValid = phoneValidationResult.isValid()
                // This when must stay exhaustive, so a new validation result forces a choice of
                // message here.
                val textError = when (phoneValidationResult) {
                    PhoneValidator.PhoneValidationResult.VALID -> R.string.cp_empty
                    PhoneValidator.PhoneValidationResult.TOO_SHORT_ERROR -> R.string.cp_empty
                    PhoneValidator.PhoneValidationResult.INCORRECT_ERROR -> R.string.cp_enter_phone_number_incorrect_error
                }

                scope.dispatch(
                    PhoneInputState.ScreenAction.PhoneChanged(
                        phoneText = phoneText,
                        isButtonEnabled = isValid,
                        phoneTextError = textError
                    )
                )
            }

            else -> Unit
        }
    }
}
