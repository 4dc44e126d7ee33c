package ru.zalvovik.mobile.paymentsdk.internal

internal class EmailPasswordValidator(
    private val emailValidator: EmailValidator,
    private val passwordValidator: PasswordValidator,
) : ActionHandler2<
        EmailPasswordStore.EmailPasswordIntent,
        EmailPasswordStore.EmailPasswordModel,
        SignUpStoreFactory.Result,
        Nothing
        > {

    override suspend fun handle(
        intent: EmailPasswordStore.EmailPasswordIntent,
        executor: StoreExecutor<in EmailPasswordStore.EmailPasswordIntent, *, EmailPasswordStore.EmailPasswordModel, SignUpStoreFactory.Result, Nothing>,
    ) {
        when (intent) {
            is EmailPasswordStore.EmailPasswordIntent.OnEmailChanged -> {
                val email = intent.email
                // The new email is checked together with the password already in state. Processing
                // is enabled only when both are valid.
                executor.dispatchResult(
                    SignUpStoreFactory.Result.EmailChanged(
                        email = email,
                        processEnabled = emailValidator.isValid(email) && passwordValidator.isValid(executor.get().password)
                    )
                )
            }
            else -> Unit
        }
    }
}
