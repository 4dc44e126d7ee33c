/*
 * Derives a state from the store's current state with only the password cleared.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StoreInitialState : Function1<SignUpStore, SignUpStore.State> {
    override fun invoke(store: SignUpStore): SignUpStore.State {
        return store.state.copy(
            password = "",
        )
    }
}
