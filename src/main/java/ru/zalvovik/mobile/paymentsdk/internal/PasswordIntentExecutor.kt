package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal class PasswordIntentExecutor(
    private val passwordValidator: PasswordValidator,
) : ActionHandler2 {
    override suspend fun handleEvent(event: Any, executorContext: StoreExecutor) {
        // Only the offer-conditions click is handled; every other event does nothing.
        when (event) {
            is SignUpStore.SignUpIntent.OnOfferConditionsClicked -> {
                with(executorContext.stateProvider() as SignUpStore.State) {
                    // An empty password reports the "enter password" error. A non-empty invalid
                    // one reports the requirements error. A valid password dispatches nothing, so
                    // any earlier error stays in the state.
                    when {
                        password.isEmpty() -> executorContext.dispatchResult(
                            result = SignUpStoreFactory.Result.PasswordChanged(
                                password = password,
                                minimumSymbolsError = minSymbolsChecked,
                                oneLatinCapitalLetterError = oneLatinCapitalLetterChecked,
                                oneSmallLatinLetterError = oneSmallLatinLetterChecked,
                                onDigitError = onDigitChecked,
                                passwordError = R.string.cp_enter_password_error
                            )
                        )
                        !passwordValidator.isValid(password) -> executorContext.dispatchResult(
                            result = SignUpStoreFactory.Result.PasswordChanged(
                                password = password,
                                minimumSymbolsError = minSymbolsChecked,
                                oneLatinCapitalLetterError = oneLatinCapitalLetterChecked,
                                oneSmallLatinLetterError = oneSmallLatinLetterChecked,
                                onDigitError = onDigitChecked,
                                passwordError = R.string.cp_password_requirements_error
                            )
                        )
                    }
                }
            }
        }
    }
}
