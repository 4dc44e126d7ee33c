package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentIntentHandler() : ActionHandler2<EmailPasswordStore.EmailPasswordIntent, EmailPasswordStore.EmailPasswordModel, SignUpStoreFactory.Result, EmailPasswordStore.Effect> {

    override suspend fun handle(action: EmailPasswordStore.EmailPasswordIntent, executor: StoreExecutor<in EmailPasswordStore.EmailPasswordIntent, *, EmailPasswordStore.EmailPasswordModel, SignUpStoreFactory.Result, EmailPasswordStore.Effect>) {
        // Every intent other than OnLoginClicked is ignored.
        when (action) {


            is EmailPasswordStore.EmailPasswordIntent.OnLoginClicked -> {
                // Reset is dispatched before navigating so the state is cleared before the screen
                // leaves.
                executor.dispatchResult(SignUpStoreFactory.Result.Reset)
                executor.dispatchLabel(EmailPasswordStore.Effect.NavigateBack)
            }

            else -> {}
        }

    }
}
