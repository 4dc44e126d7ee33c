/*
 * Returns a copy of the store's current state with only the password blanked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StoreStateResetter : (PasswordChangeStore) -> PasswordChangeStore.State {
    override fun invoke(store: PasswordChangeStore): PasswordChangeStore.State {
        return store.state.copy(
            password = ""
        )
    }
}
