package ru.zalvovik.mobile.paymentsdk.internal

internal object StoreInitialState : Function1<EmailPasswordStore, EmailPasswordModel> {
    /**
     * Returns a copy of the current state with only the login cleared; other fields are kept.
     */
    override fun invoke(store: EmailPasswordStore): EmailPasswordModel {
        return store.state.copy(
            login = "",
        )
    }
}
